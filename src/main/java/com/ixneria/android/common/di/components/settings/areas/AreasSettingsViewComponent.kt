/*
 * Dagger component wiring AreasSettingsActivity, resolving its dependencies from
 * ApplicationComponent's exposed bindings and from five modules covering user, presentation, area
 * settings view, assignment and therapist bindings.
 */
package com.ixneria.android.common.di.components.settings.areas

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.AssignmentModule
import com.ixneria.android.common.di.modules.interactors.TherapistsModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.areas.AreasSettingsViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.settings.areas.view.AreasSettingsActivity
import dagger.Component

@PerActivity
@Component(
        dependencies = [
            ApplicationComponent::class
        ],
        modules = [
            UserModule::class,
            PresentationModule::class,
            AreasSettingsViewModule::class,
            AssignmentModule::class,
            TherapistsModule::class
        ])
interface AreasSettingsViewComponent: DiComponent {

    /**
     * Call once the component is built and before the activity reads its injected fields.
     */
    fun inject(activity: AreasSettingsActivity)
}
