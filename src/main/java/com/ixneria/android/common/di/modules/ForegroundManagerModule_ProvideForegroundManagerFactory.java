/*
 * Supplies ForegroundManager instances to the dependency graph: get() takes a Context from
 * contextProvider and hands it to ForegroundManagerModule.provideForegroundManager, then rejects a
 * null result. The module and provider are fixed at construction, and this class keeps no
 * instance, so each get() call runs the module method again.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.managers.system.ForegroundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForegroundManagerModule_ProvideForegroundManagerFactory implements Factory<ForegroundManager> {
  private final ForegroundManagerModule module;

  private final Provider<Context> contextProvider;

  public ForegroundManagerModule_ProvideForegroundManagerFactory(ForegroundManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForegroundManager get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(module.provideForegroundManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForegroundManager> create(ForegroundManagerModule module,
      Provider<Context> contextProvider) {
    return new ForegroundManagerModule_ProvideForegroundManagerFactory(module, contextProvider);
  }
}
