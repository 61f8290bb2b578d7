/*
 * Hands Dagger a FlexoNetworkProvider obtained from
 * NetworkModule.provideFlexoStatusNetworkProvider. The seven Providers are stored when the factory
 * is built and are not called until get. Each get call asks them once, in the module method's
 * parameter order, and null-checks the result before returning it. No instance is cached in this
 * class, so each get call produces a new module call.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.FlexoNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideFlexoStatusNetworkProviderFactory implements Factory<FlexoNetworkProvider> {
  /**
   * Owner of provideFlexoStatusNetworkProvider. get depends on it being non-null.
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
   * Only assigns fields, so none of the seven dependencies are created here.
   */
  public NetworkModule_ProvideFlexoStatusNetworkProviderFactory(NetworkModule module,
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
  public FlexoNetworkProvider get() {
    // An exception from any Provider propagates unchanged and skips the Providers after it.
    // Preconditions.checkNotNull raises a NullPointerException with the message below if the
    // module returns null.
    return Preconditions.checkNotNull(module.provideFlexoStatusNetworkProvider(keychainProvider.get(), httpClientProvider.get(), apiParserProvider.get(), resourceManagerProvider.get(), packageManagerProvider.get(), dateUtilsProvider.get(), httpCallStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but the return type is the Factory interface.
   */
  public static Factory<FlexoNetworkProvider> create(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    return new NetworkModule_ProvideFlexoStatusNetworkProviderFactory(module, keychainProvider, httpClientProvider, apiParserProvider, resourceManagerProvider, packageManagerProvider, dateUtilsProvider, httpCallStorageProvider);
  }
}
