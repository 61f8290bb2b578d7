/*
 * Wires up the areas settings screen. The module's activity is exposed both as AreasSettingsView
 * and under its own class, so Dagger can give it to the presenter as the view and to the adapter
 * directly. The presenter also receives the areas update interactor and the fast assignment
 * reader, along with the shared bus, router and resources.
 */
package com.ixneria.android.common.di.modules.views.settings.areas

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAreas
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.settings.areas.adapter.AreasSettingsAdapter
import com.ixneria.android.ui.settings.areas.presenter.AreasSettingsPresenter
import com.ixneria.android.ui.settings.areas.view.AreasSettingsActivity
import com.ixneria.android.ui.settings.areas.view.AreasSettingsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

import org.greenrobot.eventbus.EventBus

@Module
class AreasSettingsViewModule(private val activity: AreasSettingsActivity) {

    @Provides
    @PerActivity
    fun provideAreasSettingsView(): AreasSettingsView = activity as AreasSettingsView

    /**
     * Without this binding, the adapter provider below could not request AreasSettingsActivity,
     * because the constructor field is not part of Dagger's graph.
     */
    @Provides
    @PerActivity
    fun provideAreasSettingsActivity(): AreasSettingsActivity = activity

    @Provides
    @PerActivity
    fun provideAreasSettingsPresenter(
        @Named("interactorBus") interactorBus: EventBus,
        router: Router,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        view: AreasSettingsView,
        readFastAssignment: ReadFastAssignment,
        updateTherapistsAreas: UpdateTherapistsAreas
    ): AreasSettingsPresenter {
        return AreasSettingsPresenter(
            interactorBus, router, resourceManager, chatReconnectionManager,
            view, readFastAssignment, updateTherapistsAreas
        )
    }

    @Provides
    @PerActivity
    fun provideAreasSettingsAdapter(
        activity: AreasSettingsActivity,
        resourceManager: ResourceManager
    ): AreasSettingsAdapter = AreasSettingsAdapter(activity, resourceManager)
}
