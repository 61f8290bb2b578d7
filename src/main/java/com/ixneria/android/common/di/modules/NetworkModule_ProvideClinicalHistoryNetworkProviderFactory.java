/*
 * Supplies a ClinicalHistoryNetworkProvider to Dagger by calling
 * NetworkModule.provideClinicalHistoryNetworkProvider. The constructor or the static create only
 * stores the module and seven Providers, and none of them is resolved at that point. Each get call
 * asks every Provider for its value in parameter order, passes the values to the module method and
 * rejects a null result. This class keeps no instance, so every get call reaches the module again.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.ClinicalHistoryNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideClinicalHistoryNetworkProviderFactory implements Factory<ClinicalHistoryNetworkProvider> {
  /**
   * Receiver of the provide method. If it is null, get fails with a NullPointerException before
   * any object is built.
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
   * Only stores references, so creating the factory builds none of the dependencies. They are
   * fetched later, once per get call.
   */
  public NetworkModule_ProvideClinicalHistoryNetworkProviderFactory(NetworkModule module,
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
  public ClinicalHistoryNetworkProvider get() {
    // Arguments are evaluated left to right, so a Provider that throws stops the later ones from
    // being asked. A null from the module makes Preconditions.checkNotNull throw a
    // NullPointerException with the message below, instead of passing null on.
    return Preconditions.checkNotNull(module.provideClinicalHistoryNetworkProvider(keychainProvider.get(), httpClientProvider.get(), apiParserProvider.get(), resourceManagerProvider.get(), packageManagerProvider.get(), dateUtilsProvider.get(), httpCallStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor that returns the interface type, so callers depend only on
   * Factory.
   */
  public static Factory<ClinicalHistoryNetworkProvider> create(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    return new NetworkModule_ProvideClinicalHistoryNetworkProviderFactory(module, keychainProvider, httpClientProvider, apiParserProvider, resourceManagerProvider, packageManagerProvider, dateUtilsProvider, httpCallStorageProvider);
  }
}
