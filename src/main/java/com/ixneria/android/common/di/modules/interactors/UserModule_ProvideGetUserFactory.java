/*
 * Supplies GetUser interactors, which UserModule builds from a UserProvider, both event buses and
 * a ThreadManager, with no keychain. Dependencies stay as providers until get() resolves them. The
 * module's result is checked for null before it is returned.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.GetUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses the plain UserProvider path; the keychain-aware GetUserMe has its own factory.
 */
public final class UserModule_ProvideGetUserFactory implements Factory<GetUser> {
  private final UserModule module;

  private final Provider<UserProvider> userProvider;

  /**
   * Shares the type Provider<EventBus> with modelBusProvider, so a swapped argument would compile
   * unnoticed.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Stores the providers without resolving them.
   */
  public UserModule_ProvideGetUserFactory(
      UserModule module,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
  }

  /**
   * Resolves user provider, interactor bus, model bus and thread manager, then calls
   * provideGetUser. A null return triggers a NullPointerException from checkNotNull.
   */
  @Override
  public GetUser get() {
    return Preconditions.checkNotNull(
        module.provideGetUser(
            userProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<GetUser> create(
      UserModule module,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new UserModule_ProvideGetUserFactory(
        module, userProvider, interactorBusProvider, modelBusProvider, threadManagerProvider);
  }
}
