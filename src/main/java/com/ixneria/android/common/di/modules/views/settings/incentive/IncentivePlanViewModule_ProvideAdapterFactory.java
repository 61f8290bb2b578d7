/*
 * Dagger factory for the SectionedRecyclerViewAdapter of the incentive plan screen, taken from
 * IncentivePlanViewModule.provideAdapter.
 */
package com.ixneria.android.common.di.modules.views.settings.incentive;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncentivePlanViewModule_ProvideAdapterFactory implements Factory<SectionedRecyclerViewAdapter> {
  private final IncentivePlanViewModule module;

  public IncentivePlanViewModule_ProvideAdapterFactory(IncentivePlanViewModule module) {
    this.module = module;
  }

  /**
   * Calls provideAdapter on every request; a null adapter throws a NullPointerException with the
   * message shown, and whether callers share one adapter depends on what the module returns.
   */
  @Override
  public SectionedRecyclerViewAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SectionedRecyclerViewAdapter> create(IncentivePlanViewModule module) {
    return new IncentivePlanViewModule_ProvideAdapterFactory(module);
  }
}
