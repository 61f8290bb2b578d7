/*
 * Supplies a CustomerStorageProvider by fetching a StorageParser from its provider and passing it
 * to StorageModule.provideCustomerStorageProvider each time get is called.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.storage.CustomerStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideCustomerStorageProviderFactory implements Factory<CustomerStorageProvider> {
  private final StorageModule module;

  /**
   * Queried only inside get, once per call, so the parser is resolved when a storage provider is
   * requested and not at construction.
   */
  private final Provider<StorageParser> storageParserProvider;

  public StorageModule_ProvideCustomerStorageProviderFactory(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    this.module = module;
    this.storageParserProvider = storageParserProvider;
  }

  @Override
  public CustomerStorageProvider get() {
    // The parser is fetched before the module method runs; a null result makes checkNotNull throw
    // a NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(module.provideCustomerStorageProvider(storageParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the instance typed as Factory.
   */
  public static Factory<CustomerStorageProvider> create(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    return new StorageModule_ProvideCustomerStorageProviderFactory(module, storageParserProvider);
  }
}
