/*
 * Supplies an AssignmentNetworkProvider by delegating to
 * NetworkModule.provideAssignmentNetworkProvider. It takes the same seven dependency types in the
 * same order as the app-rating network factory: keychain, HTTP client, API parser, resource
 * manager, package manager, date utilities and HTTP-call storage. Each get() resolves all seven
 * afresh, invokes the module and rejects a null result. No instance is retained between calls.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.network.AssignmentNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAssignmentNetworkProviderFactory implements Factory<AssignmentNetworkProvider> {
  private final NetworkModule module;

  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<HttpClient> httpClientProvider;

  /**
   * Can be fed by NetworkModule_ProvideApiParserFactory, which yields this ApiParser type.
   */
  private final Provider<ApiParser> apiParserProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * The seventh dependency, passed last to the module method. Reordering the constructor
   * parameters would break the create and get() call sites.
   */
  private final Provider<HttpCallStorageProvider> httpCallStorageProvider;

  /**
   * Only assigns fields. A null Provider is not checked here, so the error appears on the first
   * get() instead.
   */
  public NetworkModule_ProvideAssignmentNetworkProviderFactory(NetworkModule module,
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
  public AssignmentNetworkProvider get() {
    // Arguments are resolved left to right before the module runs, so an exception from an earlier
    // provider skips the later ones and the module call. A null module result throws with this
    // message.
    return Preconditions.checkNotNull(
        module.provideAssignmentNetworkProvider(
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
   * Mirrors the constructor's eight parameters exactly and returns the instance under the Factory
   * interface.
   */
  public static Factory<AssignmentNetworkProvider> create(NetworkModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<ApiParser> apiParserProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<HttpCallStorageProvider> httpCallStorageProvider) {
    return new NetworkModule_ProvideAssignmentNetworkProviderFactory(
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
