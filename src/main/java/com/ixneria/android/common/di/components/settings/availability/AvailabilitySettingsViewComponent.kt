/*
 * Dagger component for AvailabilitySettingsActivity, with the same module set as the areas
 * settings component except that AvailabilitySettingsViewModule supplies the view bindings, while
 * ApplicationComponent provides the shared upstream bindings.
 */
package com.ixneria.android.common.di.components.settings.availability

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.AssignmentModule
import com.ixneria.android.common.di.modules.interactors.TherapistsModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.availability.AvailabilitySettingsViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.settings.availability.view.AvailabilitySettingsActivity
import dagger.Component

/**
 * Building this component needs an ApplicationComponent instance passed to its builder, since it
 * is listed under dependencies.
 */
@PerActivity
@Component(
        dependencies = [
            ApplicationComponent::class
        ],
        modules = [
            UserModule::class,
            PresentationModule::class,
            AvailabilitySettingsViewModule::class,
            AssignmentModule::class,
            TherapistsModule::class
        ])
interface AvailabilitySettingsViewComponent: DiComponent {

    fun inject(activity: AvailabilitySettingsActivity)
}
