/*
 * Declares a PerApplication-scoped Repository built around the injected RetrofitDataSource. The
 * data source is passed straight to the Repository constructor.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.RetrofitDataSource;
import com.ixneria.android.domain.repositories.Repository;

import dagger.Provides;

@dagger.Module
public class RepositoryModule {
    @PerApplication
    @Provides
    public Repository provideRepository(RetrofitDataSource dataSource) {
        return new Repository(dataSource);
    }
}
