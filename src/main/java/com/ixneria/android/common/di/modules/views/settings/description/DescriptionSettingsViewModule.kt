/*
 * Provides the description settings screen's view and presenter to Dagger, using the activity
 * handed to the module's constructor as the view. The presenter receives the interactor bus,
 * routing, resource and chat reconnection helpers. It also receives the user-reading and
 * description-changing interactors, and the view binding below is injected into it.
 */
package com.ixneria.android.common.di.modules.views.settings.description

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.core.interactors.user.ChangeUserDescription
import com.ixneria.android.core.interactors.user.GetUserMe
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.description.presenter.DescriptionSettingsPresenter
import com.ixneria.android.ui.settings.description.view.DescriptionSettingsActivity
import com.ixneria.android.ui.settings.description.view.DescriptionSettingsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class DescriptionSettingsViewModule(private val activity: DescriptionSettingsActivity) {

    @PerActivity
    @Provides
    fun provideHelpView(): DescriptionSettingsView = activity

    @PerActivity
    @Provides
    fun provideHelpPresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: DescriptionSettingsView,
        user: GetUserMe,
        changeUserDescription: ChangeUserDescription,
    ): DescriptionSettingsPresenter {
        // Arguments are passed by position, so their order must match the presenter's constructor.
        // Dagger matches the method parameters only by type and qualifier, so the method name
        // plays no part in lookup.
        return DescriptionSettingsPresenter(
            interactorBus,
            router,
            resourceManager,
            chatReconnectionManager,
            view,
            user,
            changeUserDescription,
        )
    }
}
