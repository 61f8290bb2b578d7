/*
 * Builds a RealTimeMessageDispatcher by resolving an ApiParser and a RealTimeDataProvider from the
 * stored providers and passing both to RealTimeModule.provideRealTimeMessageDispatcher.
 * Dependencies are fetched only inside get(), not at construction. A null from the module is
 * rejected with a NullPointerException.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.realtime.model.network.RealTimeDataProvider;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTimeModule_ProvideRealTimeMessageDispatcherFactory implements Factory<RealTimeMessageDispatcher> {
  private final RealTimeModule module;

  private final Provider<ApiParser> apiParserProvider;

  /**
   * Source of the data provider that the dispatcher is built around. It is queried once per get().
   */
  private final Provider<RealTimeDataProvider> realTimeDataProvider;

  public RealTimeModule_ProvideRealTimeMessageDispatcherFactory(RealTimeModule module,
      Provider<ApiParser> apiParserProvider, Provider<RealTimeDataProvider> realTimeDataProvider) {
    this.module = module;
    this.apiParserProvider = apiParserProvider;
    this.realTimeDataProvider = realTimeDataProvider;
  }

  @Override
  public RealTimeMessageDispatcher get() {
    // The parser is fetched before the data provider, matching the module method's parameter
    // order. Both providers are asked again on every call.
    return Preconditions.checkNotNull(module.provideRealTimeMessageDispatcher(apiParserProvider.get(), realTimeDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealTimeMessageDispatcher> create(RealTimeModule module,
      Provider<ApiParser> apiParserProvider, Provider<RealTimeDataProvider> realTimeDataProvider) {
    return new RealTimeModule_ProvideRealTimeMessageDispatcherFactory(module, apiParserProvider, realTimeDataProvider);
  }
}
