/*
 * Supplies the PackageManager type from the ui.common.utils package, not
 * android.content.pm.PackageManager. It does so by passing a Context taken from contextProvider to
 * SystemModule.providePackageManager each time get is called.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.ui.common.utils.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Context provider is only stored here and read in get, so building the factory resolves
   * nothing.
   */
  public SystemModule_ProvidePackageManagerFactory(
      SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // A null returned by the module method throws a NullPointerException with this message rather
    // than being handed to the caller.
    return Preconditions.checkNotNull(
        module.providePackageManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageManager> create(
      SystemModule module, Provider<Context> contextProvider) {
    return new SystemModule_ProvidePackageManagerFactory(module, contextProvider);
  }
}
