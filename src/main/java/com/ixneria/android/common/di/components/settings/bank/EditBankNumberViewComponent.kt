/*
 * Dagger component that injects EditBankNumberActivity, merging ApplicationComponent's exposed
 * bindings with user, presentation, bank-number view, assignment and therapist modules into one
 * activity-scoped graph.
 */
package com.ixneria.android.common.di.components.settings.bank

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.AssignmentModule
import com.ixneria.android.common.di.modules.interactors.TherapistsModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.bank.EditBankNumberViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.settings.bank.view.EditBankNumberActivity
import dagger.Component

/**
 * Only types that ApplicationComponent exposes through provision methods are visible here; the
 * bindings inside its own modules are not.
 */
@PerActivity
@Component(
        dependencies = [
            ApplicationComponent::class
        ],
        modules = [
            UserModule::class,
            PresentationModule::class,
            EditBankNumberViewModule::class,
            AssignmentModule::class,
            TherapistsModule::class
        ])
interface EditBankNumberViewComponent: DiComponent {

    /**
     * Must run before the injected fields are used, or those fields are still unset.
     */
    fun inject(activity: EditBankNumberActivity)
}
