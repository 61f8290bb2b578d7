/*
 * Supplies an ApiParser by calling NetworkModule.provideApiParser with no arguments. Each get()
 * calls the module again and throws if it returns null.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.parsers.ApiParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApiParserFactory implements Factory<ApiParser> {
  private final NetworkModule module;

  public NetworkModule_ProvideApiParserFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiParser get() {
    return Preconditions.checkNotNull(
        module.provideApiParser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * With no upstream providers, only the module is needed to build this factory.
   */
  public static Factory<ApiParser> create(NetworkModule module) {
    return new NetworkModule_ProvideApiParserFactory(module);
  }
}
