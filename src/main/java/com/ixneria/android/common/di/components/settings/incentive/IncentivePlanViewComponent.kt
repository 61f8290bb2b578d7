/*
 * Dagger component for IncentivePlanActivity; besides ApplicationComponent's exposed bindings, it
 * pulls in TherapistLevelModule alongside the user, presentation and incentive plan view modules.
 */
package com.ixneria.android.common.di.components.settings.incentive

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.TherapistLevelModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.incentive.IncentivePlanViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.settings.incentive.view.IncentivePlanActivity
import dagger.Component

/**
 * Listing ApplicationComponent under dependencies means its builder must receive that component
 * instance before build.
 */
@PerActivity
@Component(
        dependencies = [
            ApplicationComponent::class
        ],
        modules = [
            UserModule::class,
            PresentationModule::class,
            IncentivePlanViewModule::class,
            TherapistLevelModule::class
        ])
interface IncentivePlanViewComponent: DiComponent {

    fun inject(activity: IncentivePlanActivity)
}
