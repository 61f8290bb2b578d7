/*
 * Delivers PaymentMethodNetworkProvider objects to Dagger through
 * NetworkModule.providePaymentMethodNetworkProvider. Construction, direct or through create, only
 * stores the module and seven Providers. On each get call the Providers are resolved in parameter
 * order (keychain, HTTP client, parser, resources, package manager, date utils, call storage),
 * passed to the module method, and a null result is rejected. Nothing is kept between calls, so
 * every get call reaches the module again.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.PaymentMethodNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePaymentMethodNetworkProviderFactory implements Factory<PaymentMethodNetworkProvider> {
  /**
   * Instance that performs providePaymentMethodNetworkProvider. A null value here surfaces as a
   * NullPointerException in get.
   */
  private final NetworkModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<ApiParser> apiParserProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

  /**
   * Stores the Providers without resolving them, so no dependency is built until get is called.
   */
  public NetworkModule_ProvidePaymentMethodNetworkProviderFactory(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider, Provider<DateUtils> dateUtilsProvider,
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

  @Override
  public PaymentMethodNetworkProvider get() {
    // Arguments are evaluated in order, and a Provider that throws ends the call before later
    // Providers or the module run. A null from the module is reported as a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(module.providePaymentMethodNetworkProvider(keychainProvider.get(), httpClientProvider.get(), apiParserProvider.get(), resourceManagerProvider.get(), packageManagerProvider.get(), dateUtilsProvider.get(), httpCallStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor that exposes only the Factory interface to callers.
   */
  public static Factory<PaymentMethodNetworkProvider> create(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    return new NetworkModule_ProvidePaymentMethodNetworkProviderFactory(module, keychainProvider, httpClientProvider, apiParserProvider, resourceManagerProvider, packageManagerProvider, dateUtilsProvider, httpCallStorageProvider);
  }
}
