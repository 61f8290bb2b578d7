/*
 * Exposes the activity stored in TherapyPausesViewModule as the TherapyPausesView binding: get
 * asks the module on each call, which returns that same activity every time, and checkNotNull
 * throws a NullPointerException if the module was built with a null activity.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.ui.therapypauses.view.TherapyPausesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TherapyPausesViewModule_ProvideTherapyPausesViewFactory implements Factory<TherapyPausesView> {
  private final TherapyPausesViewModule module;

  public TherapyPausesViewModule_ProvideTherapyPausesViewFactory(TherapyPausesViewModule module) {
    this.module = module;
  }

  @Override
  public TherapyPausesView get() {
    return Preconditions.checkNotNull(
        module.provideTherapyPausesView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TherapyPausesView> create(TherapyPausesViewModule module) {
    return new TherapyPausesViewModule_ProvideTherapyPausesViewFactory(module);
  }
}
