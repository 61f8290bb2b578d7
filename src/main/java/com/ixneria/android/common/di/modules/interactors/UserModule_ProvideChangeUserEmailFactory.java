/*
 * Hands out ChangeUserEmail interactors through Dagger's Factory interface. The providers given to
 * the constructor are kept unresolved until get(). Each get() then pulls the keychain, user
 * provider, both buses and the thread manager and passes them to
 * UserModule.provideChangeUserEmail. The module method's result is checked for null before it is
 * returned.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no instances of its own, only the module and five providers.
 */
public final class UserModule_ProvideChangeUserEmailFactory implements Factory<ChangeUserEmail> {
  private final UserModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<UserProvider> userProvider;

  /**
   * Shares the type Provider<EventBus> with modelBusProvider. Mixing up the two constructor
   * arguments would compile and swap the buses.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Stores the module and providers exactly as given; nothing is resolved here.
   */
  public UserModule_ProvideChangeUserEmailFactory(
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

  /**
   * Resolves the providers on every call, so repeated get() calls build separate ChangeUserEmail
   * objects. A null from provideChangeUserEmail would make checkNotNull throw a
   * NullPointerException instead of passing null on.
   */
  @Override
  public ChangeUserEmail get() {
    return Preconditions.checkNotNull(
        module.provideChangeUserEmail(
            keychainProvider.get(),
            userProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor with the same argument order, returned as
   * Factory<ChangeUserEmail>.
   */
  public static Factory<ChangeUserEmail> create(
      UserModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new UserModule_ProvideChangeUserEmailFactory(
        module,
        keychainProvider,
        userProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
