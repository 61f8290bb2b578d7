/*
 * Supplies an AppRatingNetworkProvider through NetworkModule.provideAppRatingNetworkProvider. It
 * stores the module plus seven upstream providers: keychain, HTTP client, API parser, resource
 * manager, package manager, date utilities and HTTP-call storage. Each get() resolves all seven in
 * that order, passes them to the module and throws if the result is null. Nothing is cached here,
 * so how often the module runs depends only on how this factory is wrapped by its caller.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.AppRatingNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAppRatingNetworkProviderFactory implements Factory<AppRatingNetworkProvider> {
  private final NetworkModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<HttpClient> httpClientProvider;

  /**
   * Typed to ApiParser, the same type NetworkModule_ProvideApiParserFactory produces, so that
   * factory can supply this dependency.
   */
  private final Provider<ApiParser> apiParserProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * The last of seven dependencies. Its position must stay last, matching the module method's
   * final parameter.
   */
  private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

  /**
   * Stores references only. A null Provider argument is not detected here and surfaces as a
   * NullPointerException on the first get().
   */
  public NetworkModule_ProvideAppRatingNetworkProviderFactory(NetworkModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider,
      Provider<ResourceManager> resourceManagerProvider,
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

  @Override
  public AppRatingNetworkProvider get() {
    // The seven upstream get() calls run left to right in this order on every invocation, before
    // the module method is entered. A failure in any one of them means the module is never called.
    // A null return throws NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideAppRatingNetworkProvider(
            keychainProvider.get(),
            httpClientProvider.get(),
            apiParserProvider.get(),
            resourceManagerProvider.get(),
            packageManagerProvider.get(),
            dateUtilsProvider.get(),
            httpCallStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the module plus the same seven providers in the same order as the constructor and
   * returns the new instance as a Factory.
   */
  public static Factory<AppRatingNetworkProvider> create(NetworkModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    return new NetworkModule_ProvideAppRatingNetworkProviderFactory(
        module,
        keychainProvider,
        httpClientProvider,
        apiParserProvider,
        resourceManagerProvider,
        packageManagerProvider,
        dateUtilsProvider,
        httpCallStorageProvider);
  }
}
