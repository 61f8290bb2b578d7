package com.ixneria.android.common.di.modules;

import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideRouter again, so every injection gets a new router over the module's
 * Activity.
 */
public final class PresentationModule_ProvideRouterFactory implements Factory<Router> {
  private final PresentationModule module;

  public PresentationModule_ProvideRouterFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Router> create(PresentationModule module) {
    return new PresentationModule_ProvideRouterFactory(module);
  }
}
