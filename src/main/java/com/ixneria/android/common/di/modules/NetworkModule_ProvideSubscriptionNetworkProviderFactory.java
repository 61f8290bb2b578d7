/*
 * Creates SubscriptionNetworkProvider instances through
 * NetworkModule.provideSubscriptionNetworkProvider. The module plus seven Provider handles are
 * recorded when the factory is made, and none is resolved then. Each get resolves them in a fixed
 * order, passes the values to the module method and insists on a non-null return. No result is
 * stored, so repeated get calls redo the work.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.SubscriptionNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSubscriptionNetworkProviderFactory implements Factory<SubscriptionNetworkProvider> {
  /**
   * The module that actually builds the provider. Each get call reuses this one instance.
   */
  private final NetworkModule module;

  /**
   * Dependencies are held as Providers so the lookup happens inside get, on every call, rather
   * than at construction.
   */
  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<ApiParser> apiParserProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

  /**
   * Straight assignment of all eight arguments. Null arguments are not rejected here and only fail
   * inside get.
   */
  public NetworkModule_ProvideSubscriptionNetworkProviderFactory(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    this.module = module;
    this.keychainProvider = keychainProvider;
    this.httpClientProvider = httpClientProvider;
    this.apiParserProvider = apiParserProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.httpCallStorageProvider = httpCallStorageProvider;
  }

  /**
   * Calls each provider's get from left to right (keychain through call storage), then passes the
   * results to the module. checkNotNull converts a null module result into a NullPointerException
   * carrying the message.
   */
  @Override
  public SubscriptionNetworkProvider get() {
    return Preconditions.checkNotNull(module.provideSubscriptionNetworkProvider(keychainProvider.get(), httpClientProvider.get(), apiParserProvider.get(), resourceManagerProvider.get(), packageManagerProvider.get(), dateUtilsProvider.get(), httpCallStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience static constructor that returns the factory as the Factory interface. The
   * parameters are identical to the constructor's.
   */
  public static Factory<SubscriptionNetworkProvider> create(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    return new NetworkModule_ProvideSubscriptionNetworkProviderFactory(module, keychainProvider, httpClientProvider, apiParserProvider, resourceManagerProvider, packageManagerProvider, dateUtilsProvider, httpCallStorageProvider);
  }
}
