/*
 * Supplies a RetrofitDataSource by resolving an ApiClient from the stored provider and passing it
 * to RetrofitDataSourceModule.provideRetrofitDataSource. The chain runs keychain, then client,
 * then data source, and each step happens only when get() is called.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.domain.datasources.api.retrofitdatasource.ApiClient;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.RetrofitDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitDataSourceModule_ProvideRetrofitDataSourceFactory implements Factory<RetrofitDataSource> {
  private final RetrofitDataSourceModule module;

  private final Provider<ApiClient> apiClientProvider;

  public RetrofitDataSourceModule_ProvideRetrofitDataSourceFactory(RetrofitDataSourceModule module,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public RetrofitDataSource get() {
    // The ApiClient is requested before the module runs. A null data source from the module
    // triggers a NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideRetrofitDataSource(apiClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitDataSource> create(RetrofitDataSourceModule module,
      Provider<ApiClient> apiClientProvider) {
    return new RetrofitDataSourceModule_ProvideRetrofitDataSourceFactory(module, apiClientProvider);
  }
}
