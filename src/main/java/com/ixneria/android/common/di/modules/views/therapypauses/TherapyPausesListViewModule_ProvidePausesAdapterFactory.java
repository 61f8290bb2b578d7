/*
 * Supplies a PausesAdapter. Each get() resolves a Context and passes it to the module's
 * providePausesAdapter, which creates a new adapter. The Context is fetched again on every get().
 * A null adapter from the module makes checkNotNull throw NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.therapypauses;

import android.content.Context;

import com.ixneria.android.ui.therapypauses.adapter.PausesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TherapyPausesListViewModule_ProvidePausesAdapterFactory implements Factory<PausesAdapter> {
  private final TherapyPausesListViewModule module;

  private final Provider<Context> contextProvider;

  public TherapyPausesListViewModule_ProvidePausesAdapterFactory(TherapyPausesListViewModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PausesAdapter get() {
    return Preconditions.checkNotNull(module.providePausesAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the module and the Context provider in the same
   * order.
   */
  public static Factory<PausesAdapter> create(TherapyPausesListViewModule module,
      Provider<Context> contextProvider) {
    return new TherapyPausesListViewModule_ProvidePausesAdapterFactory(module, contextProvider);
  }
}
