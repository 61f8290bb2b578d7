/*
 * Supplies the help screen's dependencies to Dagger. The module keeps the activity it was built
 * with, exposes it as the HelpView, and passes that view into one HelpPresenter per activity
 * scope, together with the interactor bus, router, resources and chat reconnection manager.
 */
package com.ixneria.android.common.di.modules.views.help

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.help.presenter.HelpPresenter
import com.ixneria.android.ui.help.view.HelpActivity
import com.ixneria.android.ui.help.view.HelpView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class HelpViewModule(private val activity: HelpActivity) {

    /**
     * Returns the held activity itself, so the presenter's view and the running screen are the
     * same object.
     */
    @Provides
    @PerActivity
    fun provideHelpView(): HelpView = activity as HelpView

    @Provides
    @PerActivity
    fun provideHelpPresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: HelpView
    ): HelpPresenter {
        return HelpPresenter(interactorBus, router, resourceManager, chatReconnectionManager, view)
    }
}
