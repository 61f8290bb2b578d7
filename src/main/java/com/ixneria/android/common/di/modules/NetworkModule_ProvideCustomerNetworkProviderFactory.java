/*
 * Gives Dagger a CustomerNetworkProvider by invoking NetworkModule.provideCustomerNetworkProvider.
 * The module and seven Providers are stored at construction and resolved only later, inside get.
 * There, each Provider is asked once, in the order of the module method's parameters, and the
 * module's return value is checked for null before it is returned. The factory holds no built
 * instance, so each get call yields whatever a new module call returns.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.CustomerNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCustomerNetworkProviderFactory implements Factory<CustomerNetworkProvider> {
  /**
   * Instance whose provideCustomerNetworkProvider creates the object. get needs it to be non-null.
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
   * Holds the Providers unresolved, so constructing this factory triggers no creation of the seven
   * dependencies.
   */
  public NetworkModule_ProvideCustomerNetworkProviderFactory(NetworkModule module,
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
  public CustomerNetworkProvider get() {
    // A throwing Provider aborts the call before the remaining Providers or the module run. If the
    // module returns null, a NullPointerException with the message below is thrown instead of
    // returning null.
    return Preconditions.checkNotNull(module.provideCustomerNetworkProvider(keychainProvider.get(), httpClientProvider.get(), apiParserProvider.get(), resourceManagerProvider.get(), packageManagerProvider.get(), dateUtilsProvider.get(), httpCallStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Constructor shortcut returning the Factory interface type.
   */
  public static Factory<CustomerNetworkProvider> create(NetworkModule module,
      Provider<KeychainProvider> keychainProvider, Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    return new NetworkModule_ProvideCustomerNetworkProviderFactory(module, keychainProvider, httpClientProvider, apiParserProvider, resourceManagerProvider, packageManagerProvider, dateUtilsProvider, httpCallStorageProvider);
  }
}
