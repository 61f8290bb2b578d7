/*
 * Supplies ChangeUserName interactors by delegating to UserModule.provideChangeUsername. Like the
 * other factories here, it stores a Provider for each dependency and resolves all of them again on
 * each get(). The factory passes the keychain before the user provider, as the module method
 * expects. The module then passes them to ChangeUserName in the opposite order to most
 * interactors.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ChangeUserName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The class name follows the module method provideChangeUsername, lower-case n, not the interactor
 * type ChangeUserName.
 */
public final class UserModule_ProvideChangeUsernameFactory implements Factory<ChangeUserName> {
  private final UserModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<UserProvider> userProvider;

  /**
   * Paired with modelBusProvider; both are Provider<EventBus>, so argument position is what
   * separates the two named buses.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Only stores the arguments; constructing the factory triggers no provider.
   */
  public UserModule_ProvideChangeUsernameFactory(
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
   * Resolves keychain, user provider, interactor bus, model bus and thread manager, in that order,
   * and hands them to provideChangeUsername. The result must not be null, or checkNotNull throws a
   * NullPointerException with the message below.
   */
  @Override
  public ChangeUserName get() {
    return Preconditions.checkNotNull(
        module.provideChangeUsername(
            keychainProvider.get(),
            userProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor and returns it as Factory<ChangeUserName>.
   */
  public static Factory<ChangeUserName> create(
      UserModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new UserModule_ProvideChangeUsernameFactory(
        module,
        keychainProvider,
        userProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
