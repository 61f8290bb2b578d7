/*
 * Hands Dagger the LocationProvider built by SystemModule.provideLocationProvider, which takes no
 * inputs, so this factory holds only the module.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.managers.system.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
  private final SystemModule module;

  public SystemModule_ProvideLocationProviderFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public LocationProvider get() {
    // Each get call goes back to the module method. A null result throws a NullPointerException
    // with the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProvider> create(SystemModule module) {
    return new SystemModule_ProvideLocationProviderFactory(module);
  }
}
