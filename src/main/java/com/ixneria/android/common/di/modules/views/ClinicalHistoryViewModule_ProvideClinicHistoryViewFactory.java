/*
 * Supplies the ClinicalHistoryView for Dagger by calling the module's provideClinicHistoryView on
 * each get(), which yields the activity held by that module.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClinicalHistoryViewModule_ProvideClinicHistoryViewFactory implements Factory<ClinicalHistoryView> {
  private final ClinicalHistoryViewModule module;

  public ClinicalHistoryViewModule_ProvideClinicHistoryViewFactory(ClinicalHistoryViewModule module) {
    this.module = module;
  }

  @Override
  public ClinicalHistoryView get() {
    // A null view becomes a NullPointerException here, so null never reaches whoever asked for the
    // view.
    return
        Preconditions.checkNotNull(
            module.provideClinicHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClinicalHistoryView> create(ClinicalHistoryViewModule module) {
    return new ClinicalHistoryViewModule_ProvideClinicHistoryViewFactory(module);
  }
}
