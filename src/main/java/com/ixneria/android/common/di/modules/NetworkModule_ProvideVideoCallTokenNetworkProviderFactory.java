/*
 * Builds a VideoCallTokenNetworkProvider on request. It takes one instance from each of seven
 * injected providers and passes them, in a fixed order, to
 * NetworkModule.provideVideoCallTokenNetworkProvider. The constructor only stores the module and
 * the providers. No dependency is resolved until get() runs, so each call to get() asks every
 * provider again and calls the module method again. A null result from the module is rejected
 * inside get() and never reaches the caller.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.VideoCallTokenNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideVideoCallTokenNetworkProviderFactory implements Factory<VideoCallTokenNetworkProvider> {
  /**
   * Module instance whose provide method builds the result. It is kept for the whole life of the
   * factory and reused on every get().
   */
  private final NetworkModule module;

  /**
   * Supplies the KeychainProvider argument. It is read only inside get(), never in the
   * constructor.
   */
  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<ApiParser> apiParserProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

  /**
   * Stores references only and calls no provider here. This keeps building the factory cheap and
   * avoids ordering problems between dependencies.
   */
  public NetworkModule_ProvideVideoCallTokenNetworkProviderFactory(NetworkModule module,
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
  public VideoCallTokenNetworkProvider get() {
    // The argument order must match the module method's parameters: keychain, HTTP client, parser,
    // resources, package manager, dates, then HTTP call storage. checkNotNull throws a
    // NullPointerException with the given message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideVideoCallTokenNetworkProvider(keychainProvider.get(), httpClientProvider.get(), apiParserProvider.get(), resourceManagerProvider.get(), packageManagerProvider.get(), dateUtilsProvider.get(), httpCallStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor. It returns the object typed as Factory, so callers depend
   * only on get().
   */
  public static Factory<VideoCallTokenNetworkProvider> create(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    return new NetworkModule_ProvideVideoCallTokenNetworkProviderFactory(module, keychainProvider, httpClientProvider, apiParserProvider, resourceManagerProvider, packageManagerProvider, dateUtilsProvider, httpCallStorageProvider);
  }
}
