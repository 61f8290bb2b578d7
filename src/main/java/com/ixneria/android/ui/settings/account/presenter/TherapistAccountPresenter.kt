/*
 * Drives the therapist account settings screen. It loads the signed-in user and the
 * fast-assignment record, fills the view with them, and handles edits, referral copying and
 * sign-out. On resume it registers on the interactor event bus, blocks the view and starts two
 * network-only requests. The @Subscribe handlers store each result and redraw, which unblocks the
 * view. Edit actions open other screens through Router with request codes, and the matching
 * success methods only show a message. Sign-out first asks for confirmation and then runs SignOut;
 * either its response or its error leads to the same local logout.
 */
package com.ixneria.android.ui.settings.account.presenter

import com.ixneria.android.common.constants.BundleConstants
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property
import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.user.GetUserMe
import com.ixneria.android.core.interactors.user.SignOut
import com.ixneria.android.core.model.entities.FastAssignmentEntity
import com.ixneria.android.core.model.entities.UserEntity
import com.ixneria.android.managers.chat.ChatManager
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.account.view.TherapistAccountView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TherapistAccountPresenter(interactorBus: EventBus, router: Router, resourceManager: ResourceManager,
                                chatReconnectionManager: ChatReconnectionManager, view: TherapistAccountView,
                                private val getUserMe: GetUserMe, private val chatManager: ChatManager,
                                private val signOut: SignOut, private val readFastAssignment: ReadFastAssignment,
                                private val clipboardManager: ClipboardManager) :
        BaseViewPresenter<TherapistAccountView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

    /**
     * Both fields are filled by separate bus responses, and either may still be null while the
     * other arrives, so the view is drawn from whichever is present.
     */
    private var fastAssignmentEntity: FastAssignmentEntity? = null
    private var loggedUser: UserEntity? = null

    override fun onStart() {
        view.setTitle(resourceManager.accountSettingsTitle)
    }

    override fun onResume() {
        super.onResume()
        interactorBus.register(this)
        readFastAssignment.register()
        // The stored user is fetched only while none is held, so the view and sign-out have a user
        // before the network reply arrives.
        if (loggedUser == null) {
            loggedUser = getLoggedUser(getUserMe)
        }
        // The view stays blocked until updateViewWithUserInfo runs after a response.
        view.blockView()
        updateUserFromNetwork()
        readFastAssignmentState()
    }

    private fun readFastAssignmentState() {
        val request: BaseRequest = BaseRequest()
        // The network-only policy skips any cached copy, so the screen shows the server's current
        // assignment data.
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        readFastAssignment.execute(request)
    }

    private fun updateUserFromNetwork() {
        val request: EntityRequest = EntityRequest()
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        getUserMe.execute(request)
    }

    private fun updateViewWithUserInfo() {
        // Each response redraws everything available. When only the user has loaded, the
        // assignment fields are left untouched, and the view is unblocked either way.
        loggedUser?.also {
            view.setImageURl(it.avatarUrl.toString())
            view.setFullName(it.userName)
            view.setEmail(it.email.toString())
            // The referral code is shown only when the user has one.
            it.referral?.also {
                view.setReferralCode(it)
            }
        }
        fastAssignmentEntity?.also {
            view.setRegistrationNumber(it.licenseNumber)
            view.setID(it.nif)
            // ResourceManager formats the raw account value before it is displayed.
            view.setBankNumber(resourceManager.getFormattedBankNumber(it.backAccount))
        }
        view.unBlockView()
    }

    fun onChangePasswordClick() {
        // Opens the change-password screen with a request code for its result.
        // onChangePasswordSuccess itself only shows a confirmation message.
        router.openChangeUserPassword(BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_PASSWORD)
    }

    fun onChangePasswordSuccess() {
        view.showMessage(resourceManager.passwordChangedSuccessText)
    }

    fun onMyDescriptionClick() {
        router.openEditDescription(BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_DESCRIPTION)
    }

    fun onChangeDescriptionSuccess() {
        view.showMessage(resourceManager.descriptionChangedSuccessText)
    }

    fun onEditBankNumberClick() {
        router.openEditBankNumber(BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_BANK_NUMBER)
    }

    fun onChangeBankNumberSuccess() {
        view.showMessage(resourceManager.bankNumberChangedSuccessText)
    }

    fun onCopyReferralCodeClick() {
        loggedUser?.also {
            it.referral?.also {
                clipboardManager.saveText(it)
            }
        }
        // The copied notice is shown even when there is no user or referral code and nothing was
        // saved.
        view.showReferralCopied()
    }

    fun onLogoutClick() {
        // Only asks the user to confirm; confirmSignOut does the actual sign-out.
        view.showConfirmSignOutDialog(resourceManager.signOutTitle,
                resourceManager.signOutMessage, resourceManager.signOutAffirmativeAction,
                resourceManager.commonDialogCancelButton)
    }

    fun confirmSignOut() {
        view.blockView()
        val request: SignOut.Request = SignOut.Request()
        request.cachePolicyClass = CacheThenNetworkRequest::class.java
        // Sends this device's push token with the platform name. loggedUser is expected to have
        // been set during onResume.
        request.pushToken = loggedUser!!.pushToken
        request.platform = "android"
        signOut.execute(request)
    }

    @Subscribe fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        // Responses are told apart by the interactor that sent them, and each entity is cast to
        // the type that interactor returns.
        if (responseEvent.interactor == getUserMe) {
            loggedUser = responseEvent.response!!.entity as UserEntity
            updateViewWithUserInfo()
        }
        if (responseEvent.interactor === readFastAssignment) {
            fastAssignmentEntity = responseEvent.response!!.entity as FastAssignmentEntity
            updateViewWithUserInfo()
        }
    }

    @Subscribe fun SignOutResponse(responseEvent: ResponseEvent<BaseResponse>) {
        // Unblocks on every BaseResponse event, but only a SignOut response ends the session.
        view.unBlockView()
        if (responseEvent.interactor === signOut) {
            finishLogout()
        }
    }

    @Subscribe fun onErrorResponse(errorEvent: ErrorEvent) {
        view.unBlockView()
        // A failed sign-out still logs out locally, so confirming always ends on the sign-in
        // screen. Errors from other interactors only unblock the view.
        if (errorEvent.interactor === signOut) {
            finishLogout()
        }
    }

    private fun finishLogout() {
        EventTracker.sendEvent(Event("logout"))
        // The analytics identity properties are reset to null so that later events are not
        // attached to this user. Chat is stopped before the sign-in screen opens.
        EventTracker.setProperty(Property("userId", null))
        EventTracker.setProperty(Property("role", null))
        EventTracker.setProperty(Property("subscribed", null))
        chatManager.stopChat(false)
        router.openSignIn()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters both the presenter and the interactor, so responses that arrive while paused
        // are not handled. onResume registers them again and reloads the data.
        interactorBus.unregister(this)
        readFastAssignment.unregister()
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }
}
