/*
 * Builds SignOut objects for Dagger through UserModule.provideSignOut, feeding it a
 * KeychainProvider, a UserProvider, the interactor and model EventBus instances and a
 * ThreadManager. Each dependency is held as a Provider and resolved only when get() runs, so
 * nothing is created while the factory itself is constructed.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.SignOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserModule_ProvideSignOutFactory implements Factory<SignOut> {
  private final UserModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * This field and interactorBusProvider have the same type, so the constructor's argument order
   * is the only thing that keeps the model bus apart from the interactor bus.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public UserModule_ProvideSignOutFactory(
      UserModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.keychainProvider = keychainProvider;
    this.userProvider = userProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  @Override
  public SignOut get() {
    // On each call, resolves the keychain, user, interactor bus, model bus and thread manager in
    // that order. A null result from provideSignOut turns into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideSignOut(
            keychainProvider.get(),
            userProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignOut> create(
      UserModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    // Only forwards to the constructor, with the arguments in the same order; no null checks
    // happen here.
    return new UserModule_ProvideSignOutFactory(
        module,
        keychainProvider,
        userProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
