/*
 * Supplies a ResourceManager by passing a Context, taken from contextProvider, to
 * SystemModule.provideResourceManager each time get is called. The constructor and create only
 * store the module and the provider.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_ProvideResourceManagerFactory implements Factory<ResourceManager> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  /**
   * Storing the provider rather than a Context means no Context is requested until the first get
   * call.
   */
  public SystemModule_ProvideResourceManagerFactory(
      SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceManager get() {
    // A null returned by the module method throws a NullPointerException with this message rather
    // than being injected.
    return Preconditions.checkNotNull(
        module.provideResourceManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceManager> create(
      SystemModule module, Provider<Context> contextProvider) {
    return new SystemModule_ProvideResourceManagerFactory(module, contextProvider);
  }
}
