/*
 * Dagger component for CapacitySettingsActivity, built against ApplicationComponent and five
 * modules, so its graph draws on the same sources as the other settings screens that use the
 * assignment and therapist modules.
 */
package com.ixneria.android.common.di.components.settings.capacity

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.AssignmentModule
import com.ixneria.android.common.di.modules.interactors.TherapistsModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.capacity.CapacitySettingsViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsActivity
import dagger.Component

/**
 * If two listed modules provided the same type without qualifiers, Dagger would report a duplicate
 * binding at compile time.
 */
@PerActivity
@Component(
        dependencies = [
            ApplicationComponent::class
        ],
        modules = [
            UserModule::class,
            PresentationModule::class,
            CapacitySettingsViewModule::class,
            AssignmentModule::class,
            TherapistsModule::class
        ])
interface CapacitySettingsViewComponent: DiComponent {

    /**
     * Members injection for the activity from this graph.
     */
    fun inject(activity: CapacitySettingsActivity)
}
