/*
 * Dagger component for IdentifiedUserSettingsFragment that resolves from ApplicationComponent's
 * exposed bindings and the user, presentation and identified-user settings view modules, under the
 * @PerFragment scope.
 */
package com.ixneria.android.common.di.components.settings.main

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.main.IdentifiedUserSettingsViewModule
import com.ixneria.android.common.di.scopes.PerFragment
import com.ixneria.android.ui.settings.main.view.IdentifiedUserSettingsFragment
import dagger.Component

@PerFragment
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [
            UserModule::class,
            PresentationModule::class,
            IdentifiedUserSettingsViewModule::class
        ])
interface IdentifiedUserSettingsViewComponent: DiComponent {

    fun inject(settingsFragment: IdentifiedUserSettingsFragment)
}
