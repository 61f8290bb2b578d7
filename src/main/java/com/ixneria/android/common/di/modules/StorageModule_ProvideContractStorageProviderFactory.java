/*
 * Supplies a ContractStorageProvider by fetching a StorageParser and passing it to
 * StorageModule.provideContractStorageProvider. The parser is not requested until get() is called,
 * and no result is kept between calls.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideContractStorageProviderFactory implements Factory<ContractStorageProvider> {
  private final StorageModule module;

  private final Provider<StorageParser> storageParserProvider;

  public StorageModule_ProvideContractStorageProviderFactory(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    this.module = module;
    this.storageParserProvider = storageParserProvider;
  }

  @Override
  public ContractStorageProvider get() {
    // checkNotNull rejects a null adapter with a NullPointerException. Since the module method
    // always constructs a new adapter, every call returns a new instance.
    return Preconditions.checkNotNull(module.provideContractStorageProvider(storageParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractStorageProvider> create(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    return new StorageModule_ProvideContractStorageProviderFactory(module, storageParserProvider);
  }
}
