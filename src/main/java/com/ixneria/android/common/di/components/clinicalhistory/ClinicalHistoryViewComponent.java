/*
 * Declares a Dagger component that combines the presentation, clinical history view and interactor
 * modules with ApplicationComponent's bindings to fill ClinicalHistoryActivity's injected fields.
 */
package com.ixneria.android.common.di.components.clinicalhistory;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.ClinicalHistoryModule;
import com.ixneria.android.common.di.modules.views.ClinicalHistoryViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryActivity;

import dagger.Component;

/**
 * PerActivity scope lets bindings marked with that scope in these modules be cached once per
 * component instance.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {
                PresentationModule.class,
                ClinicalHistoryViewModule.class,
                ClinicalHistoryModule.class
        })
public interface ClinicalHistoryViewComponent {
  void inject(ClinicalHistoryActivity clinicalHistoryActivity);
}
