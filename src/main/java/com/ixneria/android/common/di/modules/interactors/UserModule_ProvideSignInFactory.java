/*
 * Supplies SignIn objects to Dagger by pulling a KeychainProvider, a UserProvider, two EventBus
 * instances and a ThreadManager from their providers and passing them to UserModule.provideSignIn.
 * The providers are stored when the factory is built and are read only inside get(), so every
 * dependency is resolved again on each request rather than once up front.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.SignIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserModule_ProvideSignInFactory implements Factory<SignIn> {
  private final UserModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Both bus fields share the type Provider<EventBus>, so only their position tells the interactor
   * bus from the model bus; swapping them would still compile but would give SignIn each bus in
   * the other's role.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public UserModule_ProvideSignInFactory(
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
  public SignIn get() {
    // Calls the five providers in field order on every request, then throws NullPointerException
    // with this message if provideSignIn returns null.
    return Preconditions.checkNotNull(
        module.provideSignIn(
            keychainProvider.get(),
            userProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignIn> create(
      UserModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    // The arguments are not checked here; a null provider fails only later, when get()
    // dereferences it.
    return new UserModule_ProvideSignInFactory(
        module,
        keychainProvider,
        userProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
