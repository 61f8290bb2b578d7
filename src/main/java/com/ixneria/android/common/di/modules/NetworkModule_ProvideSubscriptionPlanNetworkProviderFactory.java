/*
 * Provides SubscriptionPlanNetworkProvider objects by forwarding to
 * NetworkModule.provideSubscriptionPlanNetworkProvider. The factory captures the module and seven
 * dependency providers at creation without resolving them. Each get call resolves all seven, calls
 * the module with them in parameter order and rejects a null result. Nothing is kept between
 * calls, so each get reaches the module anew.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.SubscriptionPlanNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSubscriptionPlanNetworkProviderFactory implements Factory<SubscriptionPlanNetworkProvider> {
  /**
   * The module whose provide method creates the result. It is shared across all get calls on this
   * factory.
   */
  private final NetworkModule module;

  /**
   * The Provider fields postpone dependency lookup until get runs. Each get requests a value from
   * every one of them.
   */
  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<ApiParser> apiParserProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

  /**
   * Records the module and the seven providers with no validation. Null values cause failures only
   * later, during get.
   */
  public NetworkModule_ProvideSubscriptionPlanNetworkProviderFactory(NetworkModule module,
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
   * Resolves the keychain, HTTP client, parser, resource manager, package manager, date utils and
   * call storage providers in order, then invokes the module. checkNotNull throws
   * NullPointerException with the message when the module returns null.
   */
  @Override
  public SubscriptionPlanNetworkProvider get() {
    return Preconditions.checkNotNull(module.provideSubscriptionPlanNetworkProvider(keychainProvider.get(), httpClientProvider.get(), apiParserProvider.get(), resourceManagerProvider.get(), packageManagerProvider.get(), dateUtilsProvider.get(), httpCallStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the object as
   * Factory<SubscriptionPlanNetworkProvider>. It takes the same arguments in the same order.
   */
  public static Factory<SubscriptionPlanNetworkProvider> create(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    return new NetworkModule_ProvideSubscriptionPlanNetworkProviderFactory(module, keychainProvider, httpClientProvider, apiParserProvider, resourceManagerProvider, packageManagerProvider, dateUtilsProvider, httpCallStorageProvider);
  }
}
