/*
 * Dagger component for TherapistAccountActivity that draws on ApplicationComponent's exposed
 * bindings plus four modules, adding AssignmentModule to the user, presentation and account view
 * modules.
 */
package com.ixneria.android.common.di.components.settings.account

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.AssignmentModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.account.TherapistAccountViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.settings.account.view.TherapistAccountActivity
import dagger.Component

@PerActivity
@Component(
        dependencies = [ApplicationComponent::class],
        modules = [
            UserModule::class,
            PresentationModule::class,
            TherapistAccountViewModule::class,
            AssignmentModule::class
        ])
interface TherapistAccountViewComponent: DiComponent {

    fun inject(therapistAccountActivity: TherapistAccountActivity)
}
