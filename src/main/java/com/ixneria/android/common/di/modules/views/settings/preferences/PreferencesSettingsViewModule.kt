/*
 * Supplies the Dagger bindings for the preferences settings screen. The activity handed to the
 * constructor is exposed as the view interface, and the presenter is built from the named
 * interactor bus, the router, the resource manager, the chat reconnection manager and that view.
 */
package com.ixneria.android.common.di.modules.views.settings.preferences

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.preferences.presenter.PreferencesSettingsPresenter
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsActivity
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class PreferencesSettingsViewModule(private val activity: PreferencesSettingsActivity) {

    /**
     * The view binding is the constructor's activity itself, so the presenter is given the same
     * object that created this module.
     */
    @PerActivity
    @Provides
    fun provideView(): PreferencesSettingsView = activity

    @PerActivity
    @Provides
    fun providePresenter(@Named("interactorBus") interactorBus: EventBus,
                         router: Router, resourceManager: ResourceManager,
                         chatReconnectionManager: ChatReconnectionManager,
                         view: PreferencesSettingsView) : PreferencesSettingsPresenter =
        PreferencesSettingsPresenter(interactorBus, router, resourceManager, chatReconnectionManager, view)

}
