/*
 * Binds the guest user settings fragment as its view and builds the matching presenter, which also
 * receives sign-out, current-user and chat manager dependencies. Both bindings use the fragment
 * scope, so within one fragment component the view and the presenter are each created once.
 */
package com.ixneria.android.common.di.modules.views.settings.main

import com.ixneria.android.common.di.scopes.PerFragment
import com.ixneria.android.core.interactors.user.GetUserMe
import com.ixneria.android.core.interactors.user.SignOut
import com.ixneria.android.managers.chat.ChatManager
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.main.presenter.GuestUserSettingsPresenter
import com.ixneria.android.ui.settings.main.view.GuestUserSettingsFragment
import com.ixneria.android.ui.settings.main.view.GuestUserSettingsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class GuestUserSettingsViewModule(private val settingsFragment: GuestUserSettingsFragment) {

    @PerFragment
    @Provides
    fun provideSettingsView(): GuestUserSettingsView = settingsFragment

    @PerFragment
    @Provides
    fun provideSettingsPresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: GuestUserSettingsView,
        signOut: SignOut,
        getUserMe: GetUserMe,
        chatManager: ChatManager,
    ): GuestUserSettingsPresenter {
        return GuestUserSettingsPresenter(
            interactorBus,
            router,
            resourceManager,
            chatReconnectionManager,
            view,
            signOut,
            getUserMe,
            chatManager,
        )
    }
}
