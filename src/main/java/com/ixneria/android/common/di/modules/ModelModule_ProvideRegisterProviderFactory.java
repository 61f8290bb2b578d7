/*
 * Supplies a RegisterProvider built from a registration network provider, user storage, a request
 * processor and a keychain, fetched from their Providers whenever get() runs. Unlike most
 * factories here, the request processor is not the first argument; the network provider comes
 * first. The constructor, create and get() all follow that same order. The module method decides
 * whether a new RegisterProvider is made per call, and this class caches nothing.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.RegisterNetworkProvider;
import com.ixneria.android.core.model.storage.UserStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideRegisterProviderFactory implements Factory<RegisterProvider> {
  private final ModelModule module;

  /**
   * First in argument order here, unlike the other factories, where the request processor leads.
   */
  private final Provider<RegisterNetworkProvider> registerNetworkProvider;

  private final Provider<UserStorageProvider> userStorageProvider;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<KeychainProvider> keychainProvider;

  public ModelModule_ProvideRegisterProviderFactory(
      ModelModule module,
      Provider<RegisterNetworkProvider> registerNetworkProvider,
      Provider<UserStorageProvider> userStorageProvider,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<KeychainProvider> keychainProvider) {
    this.module = module;
    this.registerNetworkProvider = registerNetworkProvider;
    this.userStorageProvider = userStorageProvider;
    this.requestProcessorProvider = requestProcessorProvider;
    this.keychainProvider = keychainProvider;
  }

  @Override
  public RegisterProvider get() {
    // Fetch order is network, user storage, request processor, keychain. All four types differ, so
    // reordering these without changing the module method's signature would fail to compile rather
    // than silently swap values.
    return Preconditions.checkNotNull(
        module.provideRegisterProvider(
            registerNetworkProvider.get(),
            userStorageProvider.get(),
            requestProcessorProvider.get(),
            keychainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameter order matches the constructor. References are stored unchecked until get() uses
   * them.
   */
  public static Factory<RegisterProvider> create(
      ModelModule module,
      Provider<RegisterNetworkProvider> registerNetworkProvider,
      Provider<UserStorageProvider> userStorageProvider,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<KeychainProvider> keychainProvider) {
    return new ModelModule_ProvideRegisterProviderFactory(
        module,
        registerNetworkProvider,
        userStorageProvider,
        requestProcessorProvider,
        keychainProvider);
  }
}
