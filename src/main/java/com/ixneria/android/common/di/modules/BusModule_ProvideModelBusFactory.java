/*
 * Dagger factory that supplies the model event bus by calling BusModule.provideModelBus on each
 * get and rejecting a null result; its type matches the interactor bus factory, so only the wiring
 * tells them apart.
 */
package com.ixneria.android.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class BusModule_ProvideModelBusFactory implements Factory<EventBus> {
  private final BusModule module;

  public BusModule_ProvideModelBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(
        module.provideModelBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(BusModule module) {
    return new BusModule_ProvideModelBusFactory(module);
  }
}
