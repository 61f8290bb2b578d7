/*
 * Handles the therapist preferences screen. It sets the title on each start and opens the areas,
 * availability and capacity editors through the Router, each with its own request code. When the
 * activity reports that an editor finished successfully, it shows the matching success text from
 * ResourceManager through the view. All dependencies go straight to BaseViewPresenter, which
 * provides view, router and resourceManager.
 */
package com.ixneria.android.ui.settings.preferences.presenter

import com.ixneria.android.common.constants.BundleConstants
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsView

import org.greenrobot.eventbus.EventBus

class PreferencesSettingsPresenter : BaseViewPresenter<PreferencesSettingsView> {


    constructor(interactorBus: EventBus, router: Router, resourceManager: ResourceManager, chatReconnectionManager: ChatReconnectionManager, view: PreferencesSettingsView) : super(interactorBus, router, resourceManager, chatReconnectionManager, view)

    /**
     * Runs on every start, so the title is set again after the screen returns from an editor.
     */
    override fun onStart() {
        view.setTitle(resourceManager.myPreferencesTitle)
    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    /**
     * The request codes must match the ones
     * PreferencesSettingsActivity.onActivityResult checks. If they differ, the success message is
     * never shown.
     */
    fun onAreasClick() {
        router.openAreasPreferences(BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_THERAPIST_AREA)
    }

    fun onAvailabilityClick() {
        router.openAvailabilityPreferences(BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_THERAPIST_AVAILABILITY)
    }

    fun onCapacityClick() {
        router.openCapacityPreferences(BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_THERAPIST_CAPACITY)
    }

    /**
     * The activity calls this only when the areas request comes back with RESULT_OK. The same
     * holds for the availability and capacity callbacks below.
     */
    fun onChangeAreaSuccess() {
        view.showMessage(resourceManager.areasChangedSuccessText)
    }

    fun onChangeAvailabilitySuccess() {
        view.showMessage(resourceManager.availabilityChangedSuccessText)
    }

    fun onChangeCapacitySuccess() {
        view.showMessage(resourceManager.capacityChangedSuccessText)
    }

}
