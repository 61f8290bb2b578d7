/*
 * Dagger component for TherapistSettingsFragment, scoped @PerFragment and built on
 * ApplicationComponent's exposed bindings together with the user, presentation and therapist
 * settings view modules.
 */
package com.ixneria.android.common.di.components.settings.main

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.main.TherapistSettingsViewModule
import com.ixneria.android.common.di.scopes.PerFragment
import com.ixneria.android.ui.settings.main.view.TherapistSettingsFragment
import dagger.Component

/**
 * Only provision methods on ApplicationComponent are reachable from this graph, not that
 * component's own module bindings.
 */
@PerFragment
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [
            UserModule::class,
            PresentationModule::class,
            TherapistSettingsViewModule::class
        ])
interface TherapistSettingsViewComponent: DiComponent {

    fun inject(settingsFragment: TherapistSettingsFragment)
}
