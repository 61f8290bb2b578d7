/*
 * Supplies a UserProvider by passing a request processor, user storage and user network dependency
 * to ModelModule.provideUserProvider. The references are stored at construction and resolved on
 * each get(). Every call builds a new result through the module, and a null result is turned into
 * an exception.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.model.storage.UserStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideUserProviderFactory implements Factory<UserProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * Storage comes before network here, both in this constructor and in the module call, which is
   * the reverse of the therapy-pause and video-call factories.
   */
  private final Provider<UserStorageProvider> userStorageProvider;

  private final Provider<UserNetworkProvider> userNetworkProvider;

  public ModelModule_ProvideUserProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<UserStorageProvider> userStorageProvider,
      Provider<UserNetworkProvider> userNetworkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.userStorageProvider = userStorageProvider;
    this.userNetworkProvider = userNetworkProvider;
  }

  @Override
  public UserProvider get() {
    // Each upstream get() runs at this point, in argument order. If the module returns null,
    // checkNotNull throws with the message shown.
    return Preconditions.checkNotNull(
        module.provideUserProvider(
            requestProcessorProvider.get(),
            userStorageProvider.get(),
            userNetworkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same four arguments in the same order as the constructor and wraps them in a new
   * instance.
   */
  public static Factory<UserProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<UserStorageProvider> userStorageProvider,
      Provider<UserNetworkProvider> userNetworkProvider) {
    return new ModelModule_ProvideUserProviderFactory(
        module, requestProcessorProvider, userStorageProvider, userNetworkProvider);
  }
}
