/*
 * Hands Dagger UpdateNotifications objects by resolving a KeychainProvider, a UserProvider, two
 * EventBus instances and a ThreadManager from stored providers and passing them to
 * UserModule.provideUpdateNotifications. No dependency is fetched at construction; all of them are
 * fetched again inside each get() call, so the factory keeps no state beyond the module and its
 * six references.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.user.UpdateNotifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserModule_ProvideUpdateNotificationsFactory
    implements Factory<UpdateNotifications> {
  private final UserModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<UserProvider> userProvider;

  /**
   * The interactor bus and the model bus are both Provider<EventBus>, so they are told apart only
   * by their position in the constructor and in the call made in get().
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  public UserModule_ProvideUpdateNotificationsFactory(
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
  public UpdateNotifications get() {
    // Passes the arguments in the order provideUpdateNotifications declares them. If that method
    // returns null, checkNotNull throws NullPointerException with the message below instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideUpdateNotifications(
            keychainProvider.get(),
            userProvider.get(),
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateNotifications> create(
      UserModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<UserProvider> userProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider) {
    // A plain wrapper around the constructor that does no validation, so a null provider surfaces
    // only in get().
    return new UserModule_ProvideUpdateNotificationsFactory(
        module,
        keychainProvider,
        userProvider,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider);
  }
}
