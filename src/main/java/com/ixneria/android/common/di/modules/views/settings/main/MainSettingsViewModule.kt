/*
 * Exposes the settings activity as its view and builds the settings presenter from the interactor
 * bus, router, resources, chat reconnection manager, the customer and current-user interactors,
 * and that view.
 */
package com.ixneria.android.common.di.modules.views.settings.main

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.core.interactors.user.GetCustomer
import com.ixneria.android.core.interactors.user.GetUserMe
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.main.presenter.SettingsPresenter
import com.ixneria.android.ui.settings.main.view.SettingsActivity
import com.ixneria.android.ui.settings.main.view.SettingsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class MainSettingsViewModule(private val settingsActivity: SettingsActivity) {

    @PerActivity
    @Provides
    fun provideSettingsView(): SettingsView = settingsActivity

    /**
     * Written as an expression body that returns a new presenter; the activity scope makes Dagger
     * call it once per component and reuse the result. The parameter order matches the order of
     * the arguments passed on.
     */
    @PerActivity
    @Provides
    fun provideSettingsPresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: SettingsView,
        readCustomer: GetCustomer,
        getUserMe: GetUserMe
    ): SettingsPresenter = SettingsPresenter(
        interactorBus,
        router,
        resourceManager,
        chatReconnectionManager,
        view,
        readCustomer,
        getUserMe
    )
}
