/*
 * Wires the API access chain: a KeychainProvider goes into an ApiClient, and that ApiClient goes
 * into the RetrofitDataSource. Both bindings carry the PerApplication scope.
 * provideRetrofitDataSource receives its ApiClient through injection instead of constructing one.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.ApiClient;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.RetrofitDataSource;

import dagger.Provides;

@dagger.Module
public class RetrofitDataSourceModule {
    @PerApplication
    @Provides
    public RetrofitDataSource provideRetrofitDataSource(ApiClient apiManager) {
        return new RetrofitDataSource(apiManager);
    }

    @PerApplication
    @Provides
    public ApiClient provideApiClient(KeychainProvider keychainProvider) {
        return new ApiClient(keychainProvider);
    }
}
