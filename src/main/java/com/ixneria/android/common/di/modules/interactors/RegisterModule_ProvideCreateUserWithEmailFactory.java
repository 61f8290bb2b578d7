/*
 * Builds CreateUserWithEmail on request. The RegisterModule and five providers are stored at
 * construction; get() then resolves the KeychainProvider, the RegisterProvider, the interactor
 * bus, the model bus and the ThreadManager, in that order, and passes them to
 * provideCreateUserWithEmail. Unlike the guest-user factory, this one needs a KeychainProvider and
 * no LocationProvider, and it puts the keychain argument first.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider;
import com.ixneria.android.core.interactors.register.CreateUserWithEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RegisterModule_ProvideCreateUserWithEmailFactory implements Factory<CreateUserWithEmail> {
  private final RegisterModule module;

  /**
   * First in the argument order for both the constructor and provideCreateUserWithEmail.
   */
  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<RegisterProvider> registerProvider;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Shares the EventBus type with interactorBusProvider, so only position separates the two buses.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public RegisterModule_ProvideCreateUserWithEmailFactory(RegisterModule module,
      Provider<KeychainProvider> keychainProvider, Provider<RegisterProvider> registerProvider,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.keychainProvider = keychainProvider;
    this.registerProvider = registerProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  @Override
  public CreateUserWithEmail get() {
    // Every call reads each provider anew in the order keychain, register, interactor bus, model
    // bus, thread manager, then asks the module for the interactor. Nothing is cached here, and a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCreateUserWithEmail(keychainProvider.get(), registerProvider.get(), interactorBusProvider.get(), modelBusProvider.get(), threadManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the constructor's parameters in the same order; it calls no provider.
   */
  public static Factory<CreateUserWithEmail> create(RegisterModule module,
      Provider<KeychainProvider> keychainProvider, Provider<RegisterProvider> registerProvider,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new RegisterModule_ProvideCreateUserWithEmailFactory(module, keychainProvider, registerProvider, interactorBusProvider, modelBusProvider, threadManagerProvider);
  }
}
