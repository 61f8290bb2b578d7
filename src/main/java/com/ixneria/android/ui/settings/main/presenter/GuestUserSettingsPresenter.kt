/*
 * Presenter for the guest-user settings screen, whose one action is signing out. It listens on the
 * interactor EventBus only between onStart and onStop. requestSignOut blocks the view and runs
 * SignOut with the user's push token. A success event or an error event from that interactor both
 * lead to finishLogout, which clears tracking properties, stops chat and opens sign-in.
 */
package com.ixneria.android.ui.settings.main.presenter

import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest
import com.ixneria.android.core.interactors.user.GetUserMe
import com.ixneria.android.core.interactors.user.SignOut
import com.ixneria.android.core.model.entities.UserEntity
import com.ixneria.android.managers.chat.ChatManager
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.main.view.GuestUserSettingsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GuestUserSettingsPresenter(interactorBus: EventBus,
                                 router: Router,
                                 resourceManager: ResourceManager,
                                 chatReconnectionManager: ChatReconnectionManager,
                                 view: GuestUserSettingsView,
                                 val signOut: SignOut,
                                 getUserMe: GetUserMe,
                                 val chatManager: ChatManager) :
        BaseViewPresenter<GuestUserSettingsView>(interactorBus, router, resourceManager, chatReconnectionManager, view) {

    override fun onStart() {

        view.setTitle(resourceManager.getSettingsTitle())
        // Because the presenter registers here and unregisters in onStop, responses posted while
        // the screen is stopped never reach it.
        interactorBus.register(this)
    }

    override fun onStop() {
        interactorBus.unregister(this)
    }

    override fun onDestroy() {
    }

    fun requestSignOut() {
        view.blockView()

        val request = SignOut.Request()
        request.cachePolicyClass = CacheThenNetworkRequest::class.java
        // Reading loggedUser here triggers its lazy lookup the first time.
        request.pushToken = loggedUser.pushToken
        request.platform = "android"

        signOut.execute(request)
    }

    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        // The view is unblocked on a response from any interactor, not only signOut.
        view.unBlockView()

        if (responseEvent.interactor == signOut) {
            finishLogout()
        }
    }

    @Subscribe
    fun onErrorResponse(errorEvent: ErrorEvent) {
        view.unBlockView()

        // A failed sign-out still ends in a local logout, so the user always reaches sign-in.
        if (errorEvent.interactor == signOut) {
            finishLogout()
        }
    }

    private fun finishLogout() {
        EventTracker.sendEvent(Event("anonymous_logout"))
        EventTracker.setProperty(Property("userId", null))
        EventTracker.setProperty(Property("role", null))
        EventTracker.setProperty(Property("subscribed", null))
        EventTracker.setProperty(Property("guest", null))

        chatManager.stopChat(false)

        router.openSignIn()
    }

    /**
     * getUserMe is a plain constructor parameter, and the lazy initializer captures it.
     * getLoggedUser runs once, and every later access returns the same entity.
     */
    val loggedUser: UserEntity by lazy {
        getLoggedUser(getUserMe)
    }

}
