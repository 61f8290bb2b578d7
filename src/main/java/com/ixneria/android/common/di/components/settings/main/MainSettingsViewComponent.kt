/*
 * Activity-scoped Dagger component that injects SettingsActivity using ApplicationComponent's
 * exposed bindings plus the user, presentation and main settings view modules.
 */
package com.ixneria.android.common.di.components.settings.main

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.main.MainSettingsViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.settings.main.view.SettingsActivity
import dagger.Component

/**
 * Needs an ApplicationComponent instance supplied when the component is built.
 */
@PerActivity
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [
            UserModule::class,
            PresentationModule::class,
            MainSettingsViewModule::class
        ])
interface MainSettingsViewComponent: DiComponent {

    fun inject(settingsActivity: SettingsActivity)
}
