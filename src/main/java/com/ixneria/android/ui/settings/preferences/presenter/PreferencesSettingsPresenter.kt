package com.ixneria.android.ui.settings.preferences.presenter

import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsView

import org.greenrobot.eventbus.EventBus

class PreferencesSettingsPresenter : BaseViewPresenter<PreferencesSettingsView> {


    constructor(interactorBus: EventBus, router: Router, resourceManager: ResourceManager, chatReconnectionManager: ChatReconnectionManager, view: PreferencesSettingsView) : super(interactorBus, router, resourceManager, chatReconnectionManager, view)

    /**
     * The title is set again on every onStart, not just once.
     */
    override fun onStart() {
        view.setTitle(resourceManager.myPreferencesTitle)
    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    /**
     * The request codes 9006, 9004 and 9005 must match the ones
     * PreferencesSettingsActivity.onActivityResult checks. If they differ, the success message is
     * never shown.
     */
    fun onAreasClick() {
        router.openAreasPreferences(9006)
    }

    fun onAvailabilityClick() {
        router.openAvailabilityPreferences(9004)
    }

    fun onCapacityClick() {
        router.openCapacityPreferences(9005)
    }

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
