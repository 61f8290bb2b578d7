/*
 * Exposes a WalkThroughActivity to the activity graph as both its view interface and its concrete
 * type, and builds the presenter and adapter around it. Each provider is @PerActivity, so one
 * instance of each object is kept for the life of the component.
 */
package com.ixneria.android.common.di.modules.views

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.walkthrough.adapter.WalkThroughAdapter
import com.ixneria.android.ui.walkthrough.presenter.WalkThroughPresenter
import com.ixneria.android.ui.walkthrough.view.WalkThroughActivity
import com.ixneria.android.ui.walkthrough.view.WalkThroughView
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.greenrobot.eventbus.EventBus

@Module
class WalkThroughViewModule(private val walkThroughActivity: WalkThroughActivity) {

    @PerActivity
    @Provides
    fun provideWalkThroughView(): WalkThroughView {
        return walkThroughActivity
    }

    @PerActivity
    @Provides
    fun provideWalkThroughActivity(): WalkThroughActivity {
        return walkThroughActivity
    }

    @PerActivity
    @Provides
    fun provideWalkThroughPresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        walkThroughView: WalkThroughView
    ): WalkThroughPresenter {
        // The view reaching the presenter is the activity itself, supplied through
        // provideWalkThroughView.
        return WalkThroughPresenter(
            interactorBus,
            router,
            resourceManager,
            chatReconnectionManager,
            walkThroughView
        )
    }

    @PerActivity
    @Provides
    fun provideWalkThroughAdapter(activity: WalkThroughActivity): WalkThroughAdapter {
        // Takes the activity from provideWalkThroughActivity, which is the same object passed to
        // the module constructor.
        return WalkThroughAdapter(activity)
    }
}
