/*
 * Drives the settings screen for a signed-in user. In init it reads the logged user once from the
 * keychain, and on start it uses that user's role, status and push flag to show or hide view
 * items. Clicks are forwarded to the router or to two asynchronous interactors: notification
 * updates and account deletion. Each of those requests blocks the view, and its reply arrives over
 * the interactor EventBus. The subscriber methods match a reply by its interactor, refresh the
 * cached user, unblock the view, and then either navigate to sign-in or show a generic error.
 * Registration happens in onStart and is undone in onStop, so replies posted while the screen is
 * stopped are not delivered to this presenter.
 */
package com.ixneria.android.ui.settings.main.presenter

import com.google.firebase.iid.FirebaseInstanceId
import com.ixneria.android.common.constants.Environment
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest
import com.ixneria.android.core.interactors.user.DeleteLoggedUser
import com.ixneria.android.core.interactors.user.UpdateNotifications
import com.ixneria.android.core.model.entities.Entity
import com.ixneria.android.core.model.entities.UserEntity
import com.ixneria.android.core.model.entities.UserStatus
import com.ixneria.android.managers.chat.ChatManager
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.PackageManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.main.view.IdentifiedUserSettingsView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class IdentifiedUserSettingsPresenter(
    view: IdentifiedUserSettingsView,
    router: Router,
    deleteLoggedUser: DeleteLoggedUser,
    interactorBus: EventBus,
    resourceManager: ResourceManager,
    chatManager: ChatManager,
    keychainProvider: KeychainProvider,
    updateNotifications: UpdateNotifications,
    packageManager: PackageManager,
    chatReconnectionManager: ChatReconnectionManager,
    lockerManager: LockerManager,
) : BaseViewPresenter<IdentifiedUserSettingsView>(
    interactorBus,
    router,
    resourceManager,
    chatReconnectionManager,
    view
) {

    private val updateNotifications: UpdateNotifications
    private val deleteLoggedUser: DeleteLoggedUser
    private val packageManager: PackageManager
    private val chatManager: ChatManager
    /**
     * Snapshot of the logged user. It is replaced only when a notifications update succeeds, so
     * each later toggle reads the server's latest flags. It is null when no user entity is stored,
     * and then most click handlers do nothing.
     */
    private var user: UserEntity?
    private val lockerManager: LockerManager
    init {
        this.deleteLoggedUser = deleteLoggedUser
        this.chatManager = chatManager
        this.updateNotifications = updateNotifications
        this.packageManager = packageManager
        this.lockerManager = lockerManager

        // A null entity yields a null user, but an entity of another type would throw
        // ClassCastException here.
        this.user = keychainProvider.getLoggedUser().entity as UserEntity?
    }

    override fun onDestroy() {

    }

    override fun onStart() {
        view.setTitle(resourceManager.getSettingsTitle())
        // Registers on the bus before any request can be sent from this screen, so the replies
        // reach the @Subscribe methods below.
        interactorBus.register(this)

        deleteLoggedUser.register()
        updateNotifications.register()
        chatReconnectionManager.register()

        // Without a user the notifications switch is shown as off.
        view.showNotifications(user?.isPushesEnabled() ?: false)

        showVersion()
        showEnv()
        toggleSubscription()
        setupLockerView()
        toggleContracts()
        toggleDeleteAccount()
    }

    private fun toggleDeleteAccount() {
        user?.let {
                if (it.getRole().isTherapist()) {
                    view.hideDeleteAccount()
                }
        }
    }

    private fun toggleContracts() {
        user?.let {
            if (it.getRole().isTherapist()) {
                view.hideContracts()
            }
        }
    }

    fun onClickContracts() {
        user?.let {
            router.openContracts(it.getId())
        }
    }

    /**
     * Therapists never see the subscription item; every other role goes through the
     * renewal-pending check.
     */
    private fun toggleSubscription() {
        user?.let {
            if (it.getRole().isTherapist()) {
                view.hideSubscriptionItem()
            } else {
                checkSubscriptionStatus()
            }
        }
    }

    /**
     * Only RENEWAL_PENDING shows the subscription error; any other status hides it.
     */
    private fun checkSubscriptionStatus() {
        user?.let {
            if (it.getStatus() == UserStatus.RENEWAL_PENDING) {
                view.showSubscriptionError()
            } else {
                view.hideSubscriptionError()
            }
        }
    }

    private fun setupLockerView() {
        if (lockerManager.isEnabled()) {
            view.enableSecurity()
        } else {
            view.disableSecurity()
        }
    }

    override fun onStop() {
        interactorBus.unregister(this)
        deleteLoggedUser.unregister()
        updateNotifications.unregister()
        chatReconnectionManager.unregister()
    }

    override fun onBackPressed() {
        router.goBack()
    }

    fun onClickMySubscription() {
        router.openMySubscription()
    }

    /**
     * Opens the therapist variant of the FAQ only for therapists; it falls back to false when
     * there is no user.
     */
    fun onClickFaq() {
        user?.let {
            router.openFaq(it.getRole().isTherapist())
        } ?: router.openFaq(false)
    }

    fun onClickPrivacyPolicy() {
        router.openPrivacyPolicy()
    }

    fun onClickTerms() {
        router.openTermsAndConditions()
    }

    /**
     * Roles that are neither therapist nor client do nothing here.
     */
    fun onClickMyQuestionnaires() {
        user?.apply {
            if (role.isTherapist()) router.openTherapistQuestionnaires(true)
            else if (role.isClient()) router.openCustomerQuestionnaires(id)
        }
    }

    fun onClickMyAccount() {
        router.openMyAccount()
    }

    /**
     * Flips the switch at once to the requested state and blocks input until the reply arrives.
     * Turning pushes off (checked state true) sends an empty push token, while turning them on
     * sends the current Firebase token. The preview flag keeps the user's current value, and
     * defaults to true when there is no user.
     */
    fun onClickNotifications(fromCheckedState: Boolean) {
        view.showNotifications(!fromCheckedState)
        view.blockView()

        val pushToken = if (fromCheckedState) "" else obtainPushToken()
        updateNotifications(pushToken, user?.isNotificationsPreview() ?: true)
    }

    /**
     * Sends the logged user's id with the NetworkThenCacheRequest policy. The outcome is handled
     * only in the bus subscribers, not as a return value.
     */
    private fun updateNotifications(pushToken: String, notificationsPreview: Boolean) {
        user?.let {
            val request = UpdateNotifications.Request().apply {
                cachePolicyClass = NetworkThenCacheRequest::class.java
                id = it.id
                preview = notificationsPreview
                this.pushToken = pushToken
            }
            updateNotifications.execute(request)
        }
    }

    /**
     * The new preview value is the inverse of the checked state. The push token is always fetched
     * here, so pushes are requested with the current token as well.
     */
    fun onClickNotificationsPreview(fromChekedState: Boolean) {
        view.blockView()
        updateNotifications(obtainPushToken(), !fromChekedState)
    }

    /**
     * Returns an empty string when Firebase has no token yet, which is the same value used for
     * disabling pushes.
     */
    private fun obtainPushToken(): String {
        val instanceID = FirebaseInstanceId.getInstance()
        return instanceID.token ?: ""
    }

    private fun showVersion() {
        // For example, versionName 1.2.3 is shown as "v.1.2.3".
        view.showAppVersion("v." + packageManager.versionName)
    }

    private fun showEnv() {
        // Shown only on non-release builds; versionCode 42 is shown as "v.code 42
        // (<environment>)".
        if (packageManager.environment != Environment.RELEASE) {
            val version = "v.code ${packageManager.versionCode} " +
                    "(${packageManager.environment})"
            view.showEnviroment(version)
        }
    }

    @Subscribe
    fun onErrorResponse(errorEvent: ErrorEvent) {
        // Identity check: only failures of the delete and notifications requests unblock the view
        // and show the generic error dialog; a notifications failure also restores the switch.
        if (errorEvent.interactor === updateNotifications) {
            // The cached user is not replaced on failure, so this reverts the optimistic flip made
            // in onClickNotifications to the state before the click.
            view.showNotifications(user?.isPushesEnabled() ?: false)
        }
        if (errorEvent.interactor === deleteLoggedUser || errorEvent.interactor === updateNotifications) {
            view.unBlockView()
            view.showTextDialog(
                resourceManager.getGenericErrorTitle(),
                resourceManager.getGenericErrorDescription(),
                resourceManager.getDefaultNeutralDialogButton())
        }
    }

    private fun finishLogout() {
        EventTracker.sendEvent(Event("logout"))

        EventTracker.setProperty(Property("userId", null))
        EventTracker.setProperty(Property("role", null))
        EventTracker.setProperty(Property("subscribed", null))

        chatManager.stopChat(false)
        router.openSignIn()
    }

    /**
     * `when` matches the reply's interactor with equals, and replies from any other interactor are
     * ignored.
     */
    @Subscribe
    fun UpdateNotificationsResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        when (responseEvent.interactor) {
            updateNotifications -> {
                // The update reply is expected to carry a UserEntity; any other entity type throws
                // here.
                val user = responseEvent.response.entity as UserEntity
                this.user = user
                view.showNotifications(user.isPushesEnabled())
                view.unBlockView()

                val params = hashMapOf(
                    Pair("enabled", user.isPushesEnabled().toString())
                )
                // The analytics parameter "enabled" is sent as the string "true" or "false".
                EventTracker.sendEvent(Event("update_notifications", params))
            }
            deleteLoggedUser -> {
                // After a successful deletion, chat is stopped and the user is sent to sign-in.
                view.unBlockView()
                chatManager.stopChat(false)
                router.openSignIn()
            }
        }
    }

    /**
     * Disabling takes effect at once and is tracked. Enabling only opens passcode setup, so the
     * security switch is updated by setupLockerView the next time onStart runs.
     */
    fun toggleLocker() {
        if (lockerManager.isEnabled()) {
            lockerManager.disableLocker()
            view.disableSecurity()
            trackDisableAppLock()
        } else {
            router.openSetupLockerPasscode()
        }
    }

    private fun trackDisableAppLock() {
        val params = hashMapOf(
            Pair("enabled", false.toString())
        )
        EventTracker.sendEvent(Event("update_app_locker_status", params))
    }

    fun onClickChangePassCode() {
        router.openChangeLockerPasscode()
    }

    /**
     * Blocks the view and always goes to the network. The result is handled by the subscribers: on
     * success the app moves to sign-in, and on failure it shows the generic error.
     */
    fun deleteAccount() {
        view.blockView()
        val request = EntityRequest().apply {
            cachePolicyClass = NetworkOnlyRequest::class.java
        }
        deleteLoggedUser.execute(request)
    }

    fun onClickDeleteAccount() {
        router.openDeleteAccount()
    }
}
