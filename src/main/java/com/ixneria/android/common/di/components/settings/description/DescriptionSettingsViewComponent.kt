/*
 * Dagger component for DescriptionSettingsActivity that combines ApplicationComponent's exposed
 * bindings with the user, presentation and description settings view modules.
 */
package com.ixneria.android.common.di.components.settings.description

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.description.DescriptionSettingsViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.settings.description.view.DescriptionSettingsActivity
import dagger.Component

/**
 * Scoped bindings are cached per component instance, so they live as long as whatever holds the
 * built component.
 */
@PerActivity
@Component(
        dependencies = [
            ApplicationComponent::class
        ],
        modules = [
            UserModule::class,
            PresentationModule::class,
            DescriptionSettingsViewModule::class,
            UserModule::class
        ])
interface DescriptionSettingsViewComponent: DiComponent {

    fun inject(activity: DescriptionSettingsActivity)
}
