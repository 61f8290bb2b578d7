/*
 * Presenter for the sign-in screen, covering two entry paths that meet in the same chain. An email
 * sign-in or a guest sign-up starts an interactor, and each interactor reports back on the shared
 * EventBus as a ResponseEvent or ErrorEvent. onInteractorResponse chains the results: a
 * guest-creation result triggers a sign-in with the returned credentials, and a sign-in result
 * fetches the current user. The fetched user starts chat, registers notifications and opens the
 * chat screen. The presenter receives these events only between onResume, which registers it when
 * no session exists, and onPause, which unregisters it.
 */
package com.ixneria.android.ui.register.signin.presenter

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.ixneria.android.chat.domain.datasources.database.DatabaseClient
import com.ixneria.android.core.common.error.constants.ErrorCodes
import com.ixneria.android.core.common.error.constants.ServerErrorCodes
import com.ixneria.android.core.common.error.entities.Error
import com.ixneria.android.core.common.error.exceptions.InvalidEmailException
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest
import com.ixneria.android.core.interactors.user.CreateGuestUser
import com.ixneria.android.core.interactors.user.GetUserMe
import com.ixneria.android.core.interactors.user.SignIn
import com.ixneria.android.core.interactors.user.UpdateNotifications
import com.ixneria.android.core.model.entities.Email
import com.ixneria.android.core.model.entities.GuestUserCredentialsEntity
import com.ixneria.android.core.model.entities.Password
import com.ixneria.android.core.model.entities.UserEntity
import com.ixneria.android.managers.chat.ChatManager
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.register.signin.view.SignInView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SignInPresenter(
    signInView: SignInView,
    private val signIn: SignIn,
    private val getUserMe: GetUserMe,
    private val keychainProvider: KeychainProvider,
    interactorBus: EventBus,
    router: Router,
    resourceManager: ResourceManager,
    private val chatManager: ChatManager,
    private val updateNotifications: UpdateNotifications,
    chatReconnectionManager: ChatReconnectionManager,
    private val createGuestUser: CreateGuestUser
) : BaseViewPresenter<SignInView>(interactorBus, router, resourceManager, chatReconnectionManager, signInView) {
    /**
     * Set only once a guest account has been created. initNotifications reads it to decide where
     * the push token comes from, and it is never reset for the life of this presenter.
     */
    private var userIsNew: Boolean = false

    /**
     * A stored user entity together with a token counts as an existing session, so the screen goes
     * straight to chat. Otherwise the chat database is wiped and the tracked identity properties
     * are cleared, so nothing from an earlier account carries over.
     */
    override fun onResume() {
        if (keychainProvider.loggedUser.entity != null && keychainProvider.token != null) {
            router.openChat()
        } else {
            cleanUpOldData()
            EventTracker.setProperty(Property("userId", null))
            EventTracker.setProperty(Property("role", null))
            EventTracker.setProperty(Property("guest", null))
            // Registration happens only on the no-session branch, so a redirected screen never
            // handles interactor events.
            interactorBus.register(this)
        }
    }

    /**
     * Cleaning up old app data such as
     * -chat db
     */

    private fun cleanUpOldData() {
        Log.d("SignIn presenter", "starting chat db deletion")
        DatabaseClient.deleteDatabase()
    }

    override fun onPause() {
        interactorBus.unregister(this)
    }

    fun onSignInClick(email: String, password: String) {
        view.blockView()
        signIn(email, password)
    }

    /**
     * Building Email or Password can throw InvalidEmailException before any network call is made.
     * That case unblocks the view and shows the same credentials dialog that a server rejection
     * would show.
     */
    private fun signIn(email: String, password: String) {
        val request = SignIn.Request()
        try {
            request.email = Email(email)
            request.password = Password(password)
            request.cachePolicyClass = NetworkOnlyRequest::class.java
            signIn.execute(request)
        } catch (ex: InvalidEmailException) {
            view.unBlockView()
            showEmailOrPasswordError()
        }
    }

    private fun showEmailOrPasswordError() {
        val title = resourceManager.invalidEmailOrPasswordErrorTitle
        val desc = resourceManager.invalidEmailOrPasswordError
        val possitive = resourceManager.invalidEmailOrPasswordPossitive
        view.showTextDialog(title, desc, possitive)
    }

    fun onForgotPasswordClick() {
        router.openForgotPassword()
    }

    fun onNewUserClick() {
        signUpAsGuest()
    }

    private fun signUpAsGuest() {
        view.blockView()
        val request = CreateGuestUser.Request()
        request.cachePolicyClass = NetworkOnlyRequest::class.java
        createGuestUser.execute(request)
    }

    /**
     * Dispatch compares the event's interactor with the injected instances, so a response from any
     * other interactor matches no branch and is ignored.
     */
    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        val interactor = responseEvent.interactor
        when (interactor) {
            signIn -> {
                getUser()
            }
            getUserMe -> {
                val user = responseEvent.response.entity as UserEntity
                // The chat token is read from the keychain at this point, after sign-in has
                // completed, rather than taken from the response.
                chatManager.startChat(keychainProvider.chatToken, user.id)
                initNotifications(user)
                view.unBlockView()
                trackLogin(user)
                view.unBlockView()
                router.openChat()
            }
            createGuestUser -> {
                val credentials = responseEvent.response.entity as GuestUserCredentialsEntity
                trackSignUp()
                // The guest path reuses the normal sign-in, so the flag must be set before signIn
                // runs, because initNotifications reads it later in the getUserMe branch. The view
                // stays blocked from signUpAsGuest through this chain.
                userIsNew = true
                val login = credentials.login
                val password = credentials.password
                signIn(login, password)
            }
        }
    }

    private fun trackSignUp() {
        EventTracker.setProperty(Property("guest", true.toString()))
        EventTracker.sendEvent(Event("start_sign_up"))
        EventTracker.sendEvent(Event("sign_up"))
    }

    private fun trackLogin(user: UserEntity?) {
        EventTracker.setProperty(Property("userId", user?.id))
        EventTracker.setProperty(Property("role", user?.role.toString()))
        EventTracker.sendEvent(Event("login"))
    }

    private fun initNotifications(user: UserEntity) {
        val request = UpdateNotifications.Request()
        request.cachePolicyClass = NetworkThenCacheRequest::class.java
        // Example: a returning user with pushes disabled sends an empty token. A returning user
        // with pushes enabled sends the current Firebase token, or the stored pushToken if
        // Firebase has none. A new guest always sends the Firebase token, or an empty string if
        // there is none.
        val pushToken = if (!userIsNew) {
            obtainPushToken(user)
        } else {
            FirebaseInstanceId.getInstance().token ?: ""
        }
        request.pushToken = pushToken
        request.preview = user.isNotificationsPreview
        updateNotifications.execute(request)
    }

    private fun obtainPushToken(userEntity: UserEntity): String {
        return if (userEntity.isPushesEnabled) {
            FirebaseInstanceId.getInstance().token ?: userEntity.pushToken
        } else {
            ""
        }
    }

    private fun getUser() {
        val request = EntityRequest()
        request.cachePolicyClass = NetworkThenCacheRequest::class.java
        getUserMe.execute(request)
    }

    @Subscribe
    fun onInteractorError(errorEvent: ErrorEvent) {
        // Every interactor error unblocks the view, but only sign-in errors are examined. A
        // failure in getUserMe or createGuestUser unblocks the view with no message.
        view.unBlockView()
        val interactor = errorEvent.interactor
        if (interactor == signIn) {
            val errorHandler = errorEvent.errorHandler
            val errors = errorHandler.errors
            processSignInError(errors)
        }
    }

    fun processSignInError(errors: List<Error>) {
        // Error codes that mean wrong credentials
        val onlyAuthErrors = ArrayList<Error>()
        // Only INVALID_EMAIL, INVALID_PASSWORD_CHARACTERS and UNAUTHORIZED are collected. For
        // [UNAUTHORIZED, some other code] the list holds one entry and the dialog is shown once. A
        // list with none of these codes, or an empty list, shows nothing.
        for (error in errors) {
            when (error.code) {
                ErrorCodes.INVALID_EMAIL -> onlyAuthErrors.add(error)
                ErrorCodes.INVALID_PASSWORD_CHARACTERS -> onlyAuthErrors.add(error)
                ServerErrorCodes.UNAUTHORIZED -> onlyAuthErrors.add(error)
            }
        }
        if (onlyAuthErrors.isNotEmpty()) {
            showEmailOrPasswordError()
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onBackPressed() {
    }
}
