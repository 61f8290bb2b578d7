/*
 * Produces GetUserMe interactors by delegating to UserModule.provideGetUserMe. The factory holds
 * providers for the keychain, user provider, both event buses and the thread manager, and resolves
 * all of them on each get(). The module puts the keychain first when calling the GetUserMe
 * constructor, unlike most of the interactors it builds. Every result is checked for null.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetUserMe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Factory<GetUserMe>; it caches nothing, so each request gets a new interactor.
 */
public final class UserModule_ProvideGetUserMeFactory implements Factory<GetUserMe> {
  private final UserModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<UserProvider> userProvider;

  /**
   * This field and modelBusProvider are both Provider<EventBus>; their constructor position is
   * what binds each to the right named bus.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Stores the module and providers; no provider is called until get().
   */
  public UserModule_ProvideGetUserMeFactory(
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
   * Resolves keychain, user, interactor bus, model bus and thread manager in provideGetUserMe's
   * parameter order. A null result makes checkNotNull throw a NullPointerException with the
   * message below.
   */
  @Override
  public GetUserMe get() {
    return Preconditions.checkNotNull(
        module.provideGetUserMe(
            keychainProvider.get(),
            userProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method equivalent to the constructor, typed as Factory<GetUserMe>.
   */
  public static Factory<GetUserMe> create(
      UserModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new UserModule_ProvideGetUserMeFactory(
        module,
        keychainProvider,
        userProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
