/*
 * Creates a Repository on each get() by fetching a RetrofitDataSource from the stored provider and
 * handing it to RepositoryModule.provideRepository. The data source is not resolved until get()
 * runs, so building the factory itself touches no dependency.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.domain.datasources.api.retrofitdatasource.RetrofitDataSource;
import com.ixneria.android.domain.repositories.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final RepositoryModule module;

  private final Provider<RetrofitDataSource> retrofitDataSourceProvider;

  public RepositoryModule_ProvideRepositoryFactory(RepositoryModule module,
      Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    this.module = module;
    this.retrofitDataSourceProvider = retrofitDataSourceProvider;
  }

  @Override
  public Repository get() {
    // checkNotNull turns a null from the module into a NullPointerException carrying the message
    // shown, so callers never receive null.
    return Preconditions.checkNotNull(module.provideRepository(retrofitDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository> create(RepositoryModule module,
      Provider<RetrofitDataSource> retrofitDataSourceProvider) {
    return new RepositoryModule_ProvideRepositoryFactory(module, retrofitDataSourceProvider);
  }
}
