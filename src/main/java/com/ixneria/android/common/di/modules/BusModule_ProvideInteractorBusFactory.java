/*
 * Dagger factory that supplies the interactor event bus by calling BusModule.provideInteractorBus
 * on every get, with no caching of its own.
 */
package com.ixneria.android.common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class BusModule_ProvideInteractorBusFactory implements Factory<EventBus> {
  private final BusModule module;

  public BusModule_ProvideInteractorBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    // A null bus from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideInteractorBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(BusModule module) {
    return new BusModule_ProvideInteractorBusFactory(module);
  }
}
