/*
 * Hands over the PausesListFragment qualified as "past" by delegating each get call to
 * TherapyPausesViewModule.providePastPausesListFragment, which builds a new fragment every time,
 * and throws a NullPointerException instead of returning null.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import com.ixneria.android.ui.therapypauses.view.PausesListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TherapyPausesViewModule_ProvidePastPausesListFragmentFactory implements Factory<PausesListFragment> {
  private final TherapyPausesViewModule module;

  public TherapyPausesViewModule_ProvidePastPausesListFragmentFactory(
      TherapyPausesViewModule module) {
    this.module = module;
  }

  @Override
  public PausesListFragment get() {
    return Preconditions.checkNotNull(
        module.providePastPausesListFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module; the factory keeps that same instance for its lifetime.
   */
  public static Factory<PausesListFragment> create(TherapyPausesViewModule module) {
    return new TherapyPausesViewModule_ProvidePastPausesListFragmentFactory(module);
  }
}
