/*
 * Produces DeleteLoggedUser interactors for Dagger. The factory holds unresolved providers for the
 * keychain, user provider, both event buses and the thread manager. On each get() it resolves them
 * and passes them to UserModule.provideDeleteLoggedUser. A null result raises an exception instead
 * of being returned. No interactor is cached, so each get() yields a separate object.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Factory<DeleteLoggedUser>, so Dagger can use it anywhere a Provider of that type is
 * needed.
 */
public final class UserModule_ProvideDeleteLoggedUserFactory
    implements Factory<DeleteLoggedUser> {
  private final UserModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<UserProvider> userProvider;

  /**
   * Has the same type as modelBusProvider. Swapping the two constructor arguments would silently
   * exchange the "interactorBus" and "modelBus" instances.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Assigns the module and the five providers; no dependency is resolved here.
   */
  public UserModule_ProvideDeleteLoggedUserFactory(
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
   * Resolves the providers in provideDeleteLoggedUser's parameter order (keychain, user,
   * interactor bus, model bus, thread manager). The module passes the keychain last to the
   * DeleteLoggedUser constructor. If null comes back, checkNotNull throws a NullPointerException.
   */
  @Override
  public DeleteLoggedUser get() {
    return Preconditions.checkNotNull(
        module.provideDeleteLoggedUser(
            keychainProvider.get(),
            userProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking the same arguments in the same order.
   */
  public static Factory<DeleteLoggedUser> create(
      UserModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    return new UserModule_ProvideDeleteLoggedUserFactory(
        module,
        keychainProvider,
        userProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
