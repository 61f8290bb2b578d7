/*
 * Builds a UserChangedRealTimeController on request by taking the dispatcher and the user storage
 * provider from their providers and passing them to the module's
 * provideUserChangedRealTimeController. Construction only stores references; each get resolves
 * both values again, calls the module anew and rejects a null result with an exception.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.storage.UserStorageProvider;
import com.ixneria.android.core.realtime.controller.UserChangedRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRealTimeControllerModule_ProvideUserChangedRealTimeControllerFactory implements Factory<UserChangedRealTimeController> {
  private final UserRealTimeControllerModule module;

  private final Provider<RealTimeMessageDispatcher> networkProvider;

  private final Provider<UserStorageProvider> storageProvider;

  public UserRealTimeControllerModule_ProvideUserChangedRealTimeControllerFactory(
      UserRealTimeControllerModule module, Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<UserStorageProvider> storageProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * The dispatcher is fetched before the storage provider, matching the module method's parameter
   * order; a null from the module makes checkNotNull throw a NullPointerException with the quoted
   * message.
   */
  @Override
  public UserChangedRealTimeController get() {
    return Preconditions.checkNotNull(module.provideUserChangedRealTimeController(networkProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor, returning the factory typed as Factory.
   */
  public static Factory<UserChangedRealTimeController> create(UserRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<UserStorageProvider> storageProvider) {
    return new UserRealTimeControllerModule_ProvideUserChangedRealTimeControllerFactory(module, networkProvider, storageProvider);
  }
}
