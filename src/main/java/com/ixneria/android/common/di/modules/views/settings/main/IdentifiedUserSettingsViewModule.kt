/*
 * Builds the identified user settings fragment's view and presenter for Dagger. The fragment
 * passed to the constructor is returned as the view. The presenter combines it with account
 * deletion, notification updates, keychain, package, locker and chat dependencies drawn from the
 * graph. Both bindings are fragment-scoped, so one presenter exists per fragment component.
 */
package com.ixneria.android.common.di.modules.views.settings.main

import com.ixneria.android.common.di.scopes.PerFragment
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.user.DeleteLoggedUser
import com.ixneria.android.core.interactors.user.UpdateNotifications
import com.ixneria.android.managers.chat.ChatManager
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.PackageManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.main.presenter.IdentifiedUserSettingsPresenter
import com.ixneria.android.ui.settings.main.view.IdentifiedUserSettingsFragment
import com.ixneria.android.ui.settings.main.view.IdentifiedUserSettingsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class IdentifiedUserSettingsViewModule(private val settingsFragment: IdentifiedUserSettingsFragment) {

    @PerFragment
    @Provides
    fun provideSettingsView(): IdentifiedUserSettingsView = settingsFragment

    @PerFragment
    @Provides
    fun provideSettingsPresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: IdentifiedUserSettingsView,
        deleteLoggedUser: DeleteLoggedUser,
        chatManager: ChatManager,
        keychainProvider: KeychainProvider,
        updateNotifications: UpdateNotifications,
        packageManager: PackageManager,
        lockerManager: LockerManager
    ): IdentifiedUserSettingsPresenter {
        // Arguments are positional and follow the presenter's constructor, not the parameter list
        // above: the view comes first and the chat reconnection manager near the end. Any
        // reordering here must be checked against that constructor rather than copied from the
        // method signature.
        return IdentifiedUserSettingsPresenter(
            view,
            router,
            deleteLoggedUser,
            interactorBus,
            resourceManager,
            chatManager,
            keychainProvider,
            updateNotifications,
            packageManager,
            chatReconnectionManager,
            lockerManager
        )
    }
}
