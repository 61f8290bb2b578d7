/*
 * Gives Dagger ChangeUserPassword objects produced by UserModule.provideUserPassword, which takes
 * a KeychainProvider, a UserProvider, the interactor and model EventBus instances and a
 * ThreadManager. The factory stores a provider for each of these and resolves all of them lazily
 * inside get(), so every request reads every provider again.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.ChangeUserPassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserModule_ProvideUserPasswordFactory
    implements Factory<ChangeUserPassword> {
  private final UserModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Shares its type with interactorBusProvider, so the constructor's argument order alone decides
   * which bus ChangeUserPassword receives in which role.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public UserModule_ProvideUserPasswordFactory(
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
  public ChangeUserPassword get() {
    // The module method is named provideUserPassword but returns ChangeUserPassword. The five
    // providers are read in field order, and a null return raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideUserPassword(
            keychainProvider.get(),
            userProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeUserPassword> create(
      UserModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    // Forwards straight to the constructor without checking any argument.
    return new UserModule_ProvideUserPasswordFactory(
        module,
        keychainProvider,
        userProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
