/*
 * Provides the availability settings screen's view and presenter to Dagger. The held activity
 * serves as the view, which is passed to the presenter together with the availability update
 * interactor and the fast assignment reader.
 */
package com.ixneria.android.common.di.modules.views.settings.availability

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAvailability
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.availability.presenter.AvailabilitySettingsPresenter
import com.ixneria.android.ui.settings.availability.view.AvailabilitySettingsActivity
import com.ixneria.android.ui.settings.availability.view.AvailabilitySettingsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class AvailabilitySettingsViewModule(private val activity: AvailabilitySettingsActivity) {

    /**
     * Dagger matches this binding by its return type, not by its generic method name, so it serves
     * every request for AvailabilitySettingsView.
     */
    @Provides
    @PerActivity
    fun provideView(): AvailabilitySettingsView = activity as AvailabilitySettingsView

    @Provides
    @PerActivity
    fun providePresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: AvailabilitySettingsView,
        readFastAssignment: ReadFastAssignment,
        updateAvailability: UpdateTherapistsAvailability
    ): AvailabilitySettingsPresenter {
        return AvailabilitySettingsPresenter(
            interactorBus, router, resourceManager, chatReconnectionManager,
            view, readFastAssignment, updateAvailability
        )
    }
}
