/*
 * Supplies the PausesListView from a TherapyPausesListViewModule: create wraps one module
 * instance, and each get call asks that module again, with checkNotNull throwing a
 * NullPointerException carrying the message below instead of returning null.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.ui.therapypauses.view.PausesListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TherapyPausesListViewModule_ProvidePausesViewFactory implements Factory<PausesListView> {
  private final TherapyPausesListViewModule module;

  public TherapyPausesListViewModule_ProvidePausesViewFactory(TherapyPausesListViewModule module) {
    this.module = module;
  }

  @Override
  public PausesListView get() {
    return Preconditions.checkNotNull(
        module.providePausesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PausesListView> create(TherapyPausesListViewModule module) {
    return new TherapyPausesListViewModule_ProvidePausesViewFactory(module);
  }
}
