/*
 * Produces a RealTimeDataProvider by delegating to RealTimeModule.provideRealTimeDataProvider each
 * time get() is called. A null from the module raises a NullPointerException instead of being
 * returned.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.realtime.model.network.RealTimeDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealTimeModule_ProvideRealTimeDataProviderFactory implements Factory<RealTimeDataProvider> {
  private final RealTimeModule module;

  public RealTimeModule_ProvideRealTimeDataProviderFactory(RealTimeModule module) {
    this.module = module;
  }

  @Override
  public RealTimeDataProvider get() {
    // get() holds no cached instance, so every call reaches the module method, which constructs a
    // new RealTimeDataProvider.
    return Preconditions.checkNotNull(module.provideRealTimeDataProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealTimeDataProvider> create(RealTimeModule module) {
    return new RealTimeModule_ProvideRealTimeDataProviderFactory(module);
  }
}
