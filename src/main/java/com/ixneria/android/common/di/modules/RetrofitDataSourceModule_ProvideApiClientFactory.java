/*
 * Supplies an ApiClient by taking a KeychainProvider from the stored provider and passing it to
 * RetrofitDataSourceModule.provideApiClient. The keychain is resolved only when get() is called. A
 * null from the module raises a NullPointerException.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitDataSourceModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final RetrofitDataSourceModule module;

  private final Provider<KeychainProvider> keychainProvider;

  public RetrofitDataSourceModule_ProvideApiClientFactory(RetrofitDataSourceModule module,
      Provider<KeychainProvider> keychainProvider) {
    this.module = module;
    this.keychainProvider = keychainProvider;
  }

  @Override
  public ApiClient get() {
    // Each call fetches the keychain again and calls the module again. No result is kept between
    // calls.
    return Preconditions.checkNotNull(module.provideApiClient(keychainProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(RetrofitDataSourceModule module,
      Provider<KeychainProvider> keychainProvider) {
    return new RetrofitDataSourceModule_ProvideApiClientFactory(module, keychainProvider);
  }
}
