/*
 * Provides the therapist settings fragment as its view and builds the therapist settings presenter
 * from it. The dependencies match those of the identified user settings module one for one, in the
 * same constructor order. The two presenters are therefore wired identically apart from their view
 * and presenter types.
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
import com.ixneria.android.ui.settings.main.presenter.TherapistSettingsPresenter
import com.ixneria.android.ui.settings.main.view.TherapistSettingsFragment
import com.ixneria.android.ui.settings.main.view.TherapistSettingsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class TherapistSettingsViewModule(private val settingsFragment: TherapistSettingsFragment) {

    @PerFragment
    @Provides
    fun provideSettingsView(): TherapistSettingsView = settingsFragment

    @PerFragment
    @Provides
    fun provideSettingsPresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: TherapistSettingsView,
        deleteLoggedUser: DeleteLoggedUser,
        chatManager: ChatManager,
        keychainProvider: KeychainProvider,
        updateNotifications: UpdateNotifications,
        packageManager: PackageManager,
        lockerManager: LockerManager
    ): TherapistSettingsPresenter {
        // The view is passed first and the chat reconnection manager tenth, which differs from the
        // order of the method parameters. The presenter's constructor defines this order, so edits
        // must follow it. Since Dagger resolves the method parameters by type, their order in the
        // signature can change freely.
        return TherapistSettingsPresenter(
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
