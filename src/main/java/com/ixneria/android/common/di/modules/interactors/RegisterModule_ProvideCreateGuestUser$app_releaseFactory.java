/*
 * Supplies CreateGuestUser objects. It keeps the RegisterModule and providers for the
 * RegisterProvider, both event buses, the ThreadManager and the LocationProvider. Each get()
 * resolves them and calls provideCreateGuestUser$app_release. Its argument order differs from the
 * questionnaire and rating factories: the RegisterProvider comes first and the LocationProvider
 * last, so any change to the module method's parameters must keep this order in step.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.LocationProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider;
import com.ixneria.android.core.interactors.user.CreateGuestUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RegisterModule_ProvideCreateGuestUser$app_releaseFactory implements Factory<CreateGuestUser> {
  private final RegisterModule module;

  /**
   * Placed first in both the constructor and the module call, ahead of the event buses.
   */
  private final Provider<RegisterProvider> registerProvider;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Same type as interactorBusProvider; swapping the two at construction would compile but hand
   * each bus the other's role.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<LocationProvider> locationProvider;

  public RegisterModule_ProvideCreateGuestUser$app_releaseFactory(RegisterModule module,
      Provider<RegisterProvider> registerProvider, Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider, Provider<ThreadManager> threadManagerProvider,
      Provider<LocationProvider> locationProvider) {
    this.module = module;
    this.registerProvider = registerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public CreateGuestUser get() {
    // Resolves all five providers left to right on every call and calls the module again each
    // time, so no instance is held here. A null from the module becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideCreateGuestUser$app_release(registerProvider.get(), interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get(), locationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor and resolves none of them.
   */
  public static Factory<CreateGuestUser> create(RegisterModule module,
      Provider<RegisterProvider> registerProvider, Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider, Provider<ThreadManager> threadManagerProvider,
      Provider<LocationProvider> locationProvider) {
    return new RegisterModule_ProvideCreateGuestUser$app_releaseFactory(module, registerProvider, interactorBusProvider, modelBusProvider, threadManagerProvider, locationProvider);
  }
}
