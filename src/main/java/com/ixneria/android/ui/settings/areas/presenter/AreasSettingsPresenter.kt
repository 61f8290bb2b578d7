/*
 * Loads the therapist's areas through a network-only read, shows them as a grouped, expandable
 * list with per-group counts, and saves the edited selection. The presenter listens on the
 * interactor bus only between onResume and onPause. The read response stores the flat areas list
 * and builds the first display list. Selection and arrow clicks change flags on that flat list,
 * then prepareAreas rebuilds the display list with one header per group. Saving blocks the view
 * until the update interactor answers: success returns RESULT_OK to the caller, and an error only
 * unblocks the view.
 */
package com.ixneria.android.ui.settings.areas.presenter

import com.ixneria.android.common.constants.BundleConstants
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAreas
import com.ixneria.android.core.model.entities.Areas
import com.ixneria.android.core.model.entities.AreasEntity
import com.ixneria.android.core.model.entities.FastAssignmentEntity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.areas.view.AreasSettingsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AreasSettingsPresenter constructor(interactorBus: EventBus,
                                         router: Router,
                                         resourceManager: ResourceManager,
                                         chatReconnectionManager: ChatReconnectionManager,
                                         view: AreasSettingsView,
                                         private val readFastAssignment: ReadFastAssignment,
                                         private val updateTherapistsAreas: UpdateTherapistsAreas)
    : BaseViewPresenter<AreasSettingsView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

    /**
     * Flat sub-area list from the last read response. It is null until then, and selectArea,
     * areaArrowClick and prepareAreas throw if called before it is set.
     */
    private var areas: List<AreasEntity>? = null
    private var fastAssignmentEntity: FastAssignmentEntity? = null
    /**
     * Display list last sent to the view: the flat entries with one header in front of each group,
     * rebuilt from scratch by each prepareAreas call.
     */
    private var areasWithHeader: MutableList<AreasEntity> = mutableListOf()

    /**
     * Each resume registers again and reloads from the network, so edits not yet saved are
     * replaced by the server's data once the response arrives.
     */
    override fun onResume() {
        super.onResume()
        interactorBus.register(this)
        readFastAssignment.register()

        loadAreas()
    }

    override fun onStop() {
    }

    /**
     * Shows the title and a zero total until the read response lets prepareAreas count the active
     * sub-areas.
     */
    override fun onStart() {
        resourceManager.getAreasSettingsTitle().let { view.setTitle(it) }
        view.setTotalSelectedAreas(resourceManager.getTotalSelectedAreasText(0))
    }

    private fun loadAreas() {
        val request = BaseRequest()
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        readFastAssignment.execute(request)

    }

    /**
     * Sets isActive on every entry whose subAreaID matches, then rebuilds with initial false so
     * the current expansion is kept.
     */
    fun selectArea(id: Int, enable: Boolean) {
        areas!!.forEach {
            if (it.subAreaID == id) it.isActive = enable
        }

        prepareAreas(false)
    }

    /**
     * Opens the clicked group and closes all others. With group 1 open, clicking group 2 sets
     * group 1's entries to false and group 2's to true. Clicking the open group again, or passing
     * null, collapses everything.
     */
    fun areaArrowClick(id: Int?) {
        areas!!.forEach {
            it.visible = (id != null && it.areaID == id) && !it.visible!!
        }
        prepareAreas(false)
    }

    // Inserts a header entry before each area group; on the initial pass only the first group is expanded.
    private fun prepareAreas(initial: Boolean = true) {

        areasWithHeader = arrayListOf<AreasEntity>()
        var header: AreasEntity? = null
        var visible: Boolean? = null
        var totalSelected = 0

        areas!!.forEach {
            // A new header starts whenever areaID differs from the previous entry, so entries of
            // one area must be adjacent; a group split by another areaID gets a second header.
            if (header == null || header?.areaID != it.areaID) {
                header = AreasEntity().apply {
                    area = it.area
                    areaID = it.areaID
                    areaTextID = it.areaTextID
                    totalEnable = 0
                    totalSubAreas = 0
                    // The local visible is null only before the first header, so on the initial
                    // pass only that header starts expanded.
                    this.visible = (visible == null && initial)
                }
                areasWithHeader.add(header!!)
                // Null becomes true after the first header and false after every later one. For
                // example, areaIDs [1, 1, 2] give [H1, a, b, H2, c], with H1, a and b visible and
                // c left as it was.
                visible = visible == null
            }
            areasWithHeader.add(it)
            header!!.totalSubAreas = header!!.totalSubAreas?.plus(1)
            // On later passes a header counts as open when any of its entries is visible. visible
            // and isActive must be non-null on every entry.
            if (it.visible!!) header!!.visible = true
            if (it.isActive!!) {
                header!!.totalEnable = header!!.totalEnable?.plus(1)
                totalSelected++
            }

            if (visible!! && initial) it.visible = true
        }

        view.setAreas(areasWithHeader)
        view.setTotalSelectedAreas(resourceManager.getTotalSelectedAreasText(totalSelected))

    }

    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        // Responses from every interactor arrive on this bus, so the identity check picks out the
        // two interactors this presenter owns.
        if (responseEvent.interactor === readFastAssignment) {
            val response = responseEvent.response
            // The response entity is cast to FastAssignmentEntity; a null response or another
            // entity type throws here.
            this.fastAssignmentEntity = (response!! as EntityResponse<*>).entity as FastAssignmentEntity
            this.areas = this.fastAssignmentEntity!!.areas
            prepareAreas()
        }
        if (responseEvent.interactor === updateTherapistsAreas) {
            view.unBlockView()
            // A successful save closes the screen and hands RESULT_OK to the screen that opened
            // it.
            router.goBackOnActivityResult(BundleConstants.RESULT_OK)
        }
    }


    @Subscribe
    fun onErrorResponse(errorEvent: ErrorEvent) {
        // Errors only unblock the view; the loaded list and its edits stay as they were, so saving
        // can be tried again.
        if (errorEvent.interactor === readFastAssignment || errorEvent.interactor === updateTherapistsAreas) {
            view.unBlockView()
        }
    }

    fun onSaveClick() {
        // Sends the flat sub-area list with its isActive flags; headers live only in
        // areasWithHeader. Before the areas have loaded there is nothing to send, and the view
        // is not blocked.
        areas?.let {
            view.blockView()
            getUpdateAreasRequest(it).also {
                it.cachePolicyClass = NetworkOnlyRequest::class.java
            }.let(updateTherapistsAreas::execute)
        }
    }

    private fun getUpdateAreasRequest(areas: List<AreasEntity>): UpdateTherapistsAreas.Request {
        // Wraps the flat list, without headers, into the Areas payload of a network-only update
        // request.
        val updateAreasRequest = Areas(areas)
        return UpdateTherapistsAreas.Request().apply {
            cachePolicyClass = NetworkOnlyRequest::class.java
            this.areas = updateAreasRequest
        }
    }

    fun onCloseClick() {
        router.goBack()
    }

    /**
     * While unregistered the presenter receives no responses; the next onResume reloads the list
     * instead.
     */
    override fun onPause() {
        super.onPause()
        interactorBus.unregister(this)
        readFastAssignment.unregister()
    }

    override fun onDestroy() = Unit
}
