/*
 * Declares the Dagger graph that injects PreferencesSettingsActivity, combining user, presentation
 * and preferences-view modules with the bindings ApplicationComponent exposes.
 */
package com.ixneria.android.common.di.components.settings.preferences

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.preferences.PreferencesSettingsViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsActivity

import dagger.Component

@Component(
        modules = [UserModule::class, PresentationModule::class, PreferencesSettingsViewModule::class],
        dependencies = [ApplicationComponent::class])
/**
 * Any binding in the listed modules that carries the PerActivity scope is created once per
 * instance of this component.
 */
@PerActivity
interface PreferencesSettingsViewComponent : DiComponent {
    /**
     * Fills the activity's injected members; the component can only be built once an
     * ApplicationComponent is supplied.
     */
    fun inject(activity: PreferencesSettingsActivity)
}
