/*
 * Drives the therapist settings screen. onStart shows the title, registers this presenter and its
 * interactors on the event bus, and sets the notification switch and app-lock state from the
 * cached logged-in user and LockerManager. Most click handlers only route to other screens.
 * Toggling notifications blocks the view and sends an UpdateNotifications request. The result
 * comes back through the @Subscribe handler, which replaces the cached user, refreshes the switch,
 * unblocks the view and tracks an event. onStop undoes every registration made in onStart.
 */
package com.ixneria.android.ui.settings.main.presenter

import com.google.firebase.iid.FirebaseInstanceId
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest
import com.ixneria.android.core.interactors.user.DeleteLoggedUser
import com.ixneria.android.core.interactors.user.UpdateNotifications
import com.ixneria.android.core.model.entities.UserEntity
import com.ixneria.android.managers.chat.ChatManager
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.PackageManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.main.view.TherapistSettingsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TherapistSettingsPresenter(view: TherapistSettingsView,
                                 router: Router,
                                 private val deleteLoggedUser: DeleteLoggedUser,
                                 interactorBus: EventBus,
                                 resourceManager: ResourceManager,
                                 private val chatManager: ChatManager,
                                 keychainProvider: KeychainProvider,
                                 private val updateNotifications: UpdateNotifications,
                                 private val packageManager: PackageManager,
                                 chatReconnectionManager: ChatReconnectionManager,
                                 private val lockerManager: LockerManager
                                 ) : BaseViewPresenter<TherapistSettingsView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

    /**
     * Read once at construction and replaced only by the entity returned from a notifications
     * update. When null, notification updates are skipped entirely.
     */
    private var user: UserEntity? = keychainProvider.loggedUser.entity as UserEntity?

    override fun onStart() {
        view.setTitle(resourceManager.settingsTitle)

        // The presenter must be registered here for its @Subscribe handler to receive the
        // UpdateNotifications response. onStop pairs this with unregister.
        interactorBus.register(this)
        deleteLoggedUser.register()
        updateNotifications.register()
        chatReconnectionManager.register()
        // With no cached user the switch shows off.
        view.showNotifications(user?.isPushesEnabled ?: false)
        setupLockerView()
    }

    private fun setupLockerView() {
        if (lockerManager.isEnabled()) {
            view.enableSecurity()
        } else {
            view.disableSecurity()
        }
    }

    fun onClickMyAccount() {
        router.openTherapistAccount()
    }

    fun onClickHelp() {
        router.openHelp()
    }

    fun onClickMyQuestionnaires() {
        router.openTherapistQuestionnaires(false)
    }

    fun onClickMyPreferences() {
        router.openTherapistPreferences()
    }

    fun onClickIncentivePlan() {
        router.openTherapistIncentivePlan()
    }

    fun onClickChangePassCode() {
        router.openChangeLockerPasscode()
    }

    /**
     * When fromCheckedState is true the switch was on, so the user is turning pushes off and an
     * empty token is sent. Otherwise the current Firebase token is sent. The preview flag keeps
     * the user's current value and defaults to true.
     */
    fun onClickNotifications(fromCheckedState: Boolean) {
        // Only UpdateNotificationsResponse unblocks the view again.
        view.blockView()
        updateNotifications(if (fromCheckedState) "" else obtainPushToken(), user?.isNotificationsPreview ?: true)
    }

    /**
     * Disabling takes effect here and is tracked at once. Enabling goes through the passcode setup
     * screen instead.
     */
    fun onSecurityCodeClick() {
        if (lockerManager.isEnabled()) {
            lockerManager.disableLocker()
            view.disableSecurity()
            trackDisableAppLock()
        } else {
            router.openSetupLockerPasscode()
        }
    }

    private fun updateNotifications(pushToken: String, notificationsPreview: Boolean) {
        // The request id comes from the cached user. A null user sends nothing.
        user?.run {
            val request = UpdateNotifications.Request()
            request.cachePolicyClass = NetworkThenCacheRequest::class.java
            request.id = id
            request.preview = notificationsPreview
            request.pushToken = pushToken

            updateNotifications.execute(request)
        }
    }

    private fun obtainPushToken(): String {
        // A null token becomes an empty string, the same value sent when disabling pushes.
        return FirebaseInstanceId.getInstance().token ?: ""
    }

    private fun trackDisableAppLock() {
        val params = HashMap<String, String>()
        // Always "false", because this event is sent only when the lock is turned off.
        params["enabled"] = (false).toString()

        EventTracker.sendEvent(Event("update_app_locker_status", params))
    }

    /**
     * Every ResponseEvent posted on the bus arrives here. The identity check keeps only responses
     * from this presenter's UpdateNotifications instance, and the entity is then cast to
     * UserEntity.
     */
    @Subscribe
    fun UpdateNotificationsResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        if (responseEvent.interactor == updateNotifications) {
            with(responseEvent.response.entity as UserEntity) {
                user = this
                view.showNotifications(isPushesEnabled)
            }
            view.unBlockView()

            val params = HashMap<String, String>()
            // user was assigned in the block above, so it is non-null here.
            params["enabled"] = user!!.isPushesEnabled.toString()

            EventTracker.sendEvent(Event("update_notifications", params))
        }
    }

    /**
     * Undoes exactly the four registrations made in onStart.
     */
    override fun onStop() {
        interactorBus.unregister(this)
        deleteLoggedUser.unregister()
        updateNotifications.unregister()
        chatReconnectionManager.unregister()
    }

    override fun onDestroy() {
    }

    override fun onBackPressed() {
        router.goBack()
    }
}
