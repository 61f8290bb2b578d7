/*
 * Loads the therapist's stored availability from the network, shows it as one of three codes, and
 * sends the user's new choice back. Both interactors reply through the interactor event bus. The
 * presenter and the interactors are registered in onResume and unregistered in onPause, so replies
 * arriving outside that window are not handled. A read reply is cached in fastAssignmentEntity
 * before the view is filled, and a successful update leaves the screen with an OK result. The view
 * stays blocked from each request until its reply or error event unblocks it.
 */
package com.ixneria.android.ui.settings.availability.presenter

import com.ixneria.android.common.constants.BundleConstants
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAvailability
import com.ixneria.android.core.model.entities.FastAssignmentEntity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.availability.view.AvailabilitySettingsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AvailabilitySettingsPresenter(interactorBus: EventBus,
                                    router: Router,
                                    resourceManager: ResourceManager,
                                    chatReconnectionManager: ChatReconnectionManager,
                                    view: AvailabilitySettingsView,
                                    private val readFastAssignment: ReadFastAssignment,
                                    private val updateAvailability: UpdateTherapistsAvailability) :
        BaseViewPresenter<AvailabilitySettingsView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

    /**
     * Set only by the read reply and read right afterwards; it is null until the first reply
     * arrives.
     */
    private var fastAssignmentEntity: FastAssignmentEntity? = null

    override fun onResume() {
        super.onResume()
        interactorBus.register(this)
        readFastAssignment.register()
        updateAvailability.register()
        // Each resume reloads the stored value and resets the checkboxes, so unsaved checkbox
        // changes are lost on returning to this screen.
        loadAvailability()
    }

    override fun onStart() {
        view.setTitle(resourceManager.getAvailabilitySettingsTitle())
    }

    private fun loadAvailability() {
        view.blockView()
        val request = BaseRequest()
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        readFastAssignment.execute(request)
    }

    private fun prepareAvailability() {
        // Requires a prior read reply, and both the entity and its availability must be non-null
        // or this throws.
        val fastAssignment : FastAssignmentEntity = this.fastAssignmentEntity!!
        val availability = fastAssignment.availability
        view.setAvailability(availability!!.id)
        view.unBlockView()
    }

    /**
     * The first true flag wins in the order morning, afternoon, both, giving codes 1, 2 and 3; for
     * example (false, true, true) sends 2. With all three false, no request is made and the view
     * is not blocked.
     */
    fun onSaveClick(morning: Boolean, afternoon: Boolean, both: Boolean) {
        when {
            morning -> updateAvailability(1)
            afternoon -> updateAvailability(2)
            both -> updateAvailability(3)
        }
    }

    private fun updateAvailability(availability: Int) {
        view.blockView()
        val request = getUpdateAvailabilityRequest(availability)
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        updateAvailability.execute(request)
    }

    private fun getUpdateAvailabilityRequest(availability: Int): UpdateTherapistsAvailability.Request {
        val request = UpdateTherapistsAvailability.Request()
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        request.availability = availability
        return request
    }

    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {

        if (responseEvent.interactor === readFastAssignment) {
            // The identity check ignores replies from other interactors on the shared bus, and the
            // entity must be a FastAssignmentEntity or the cast throws.
            fastAssignmentEntity = responseEvent.response!!.entity as FastAssignmentEntity
            prepareAvailability()
        }

        if (responseEvent.interactor == updateAvailability) {
            view.unBlockView()
            // After a successful update this returns to the previous screen with BundleConstants.RESULT_OK.
            router.goBackOnActivityResult(BundleConstants.RESULT_OK)
        }
    }

    @Subscribe
    fun onErrorResponse(errorEvent: ErrorEvent) {
        // Errors only unblock the view; the screen stays open with its current checkboxes and
        // nothing is retried.
        if (errorEvent.interactor === readFastAssignment || errorEvent.interactor === updateAvailability) {
            view.unBlockView()
        }
    }

    override fun onStop() {

    }

    /**
     * Leaves without a result, unlike a successful save.
     */
    fun onCloseClick() {
        router.goBack()
    }

    override fun onPause() {
        super.onPause()
        interactorBus.unregister(this)
        readFastAssignment.unregister()
        updateAvailability.unregister()
    }

    override fun onDestroy() {
    }

}
