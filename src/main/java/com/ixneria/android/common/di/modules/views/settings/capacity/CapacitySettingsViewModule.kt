/*
 * Wires the capacity settings screen into Dagger. The module is built around one activity instance
 * and exposes it as the view interface. It then assembles the presenter from bindings found
 * elsewhere in the graph plus that same view. Because the view binding comes from this module, the
 * presenter and the activity end up referring to each other through one object.
 */
package com.ixneria.android.common.di.modules.views.settings.capacity

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsCapacity
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.capacity.presenter.CapacitySettingsPresenter
import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsActivity
import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class CapacitySettingsViewModule(private val activity: CapacitySettingsActivity) {

    /**
     * Scoped per activity, so every request for the view within the same component gets the
     * activity passed to the constructor.
     */
    @PerActivity
    @Provides
    fun provideView(): CapacitySettingsView = activity

    @PerActivity
    @Provides
    fun provideHelpPresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: CapacitySettingsView,
        readFastAssignment: ReadFastAssignment,
        updateCapacity: UpdateTherapistsCapacity,
    ): CapacitySettingsPresenter {
        return CapacitySettingsPresenter(
            interactorBus,
            router,
            resourceManager,
            chatReconnectionManager,
            view,
            readFastAssignment,
            updateCapacity
        )
    }
}
