/*
 * Dagger component that builds the object graph for HelpActivity, combining bindings exposed by
 * ApplicationComponent with those of the user, presentation and help view modules.
 */
package com.ixneria.android.common.di.components.help

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.help.HelpViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.help.view.HelpActivity
import dagger.Component

@PerActivity
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [
            UserModule::class,
            PresentationModule::class,
            HelpViewModule::class
        ])
interface HelpViewComponent: DiComponent {

    fun inject(helpActivity: HelpActivity)
}
