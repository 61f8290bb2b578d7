/*
 * Supplies a ContractTemplateStorageProvider by fetching a StorageParser and passing it to
 * StorageModule.provideContractTemplateStorageProvider. Construction only stores the module and
 * provider. All work happens in get().
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.storage.ContractTemplateStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideContractTemplateStorageProviderFactory implements Factory<ContractTemplateStorageProvider> {
  private final StorageModule module;

  private final Provider<StorageParser> storageParserProvider;

  public StorageModule_ProvideContractTemplateStorageProviderFactory(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    this.module = module;
    this.storageParserProvider = storageParserProvider;
  }

  @Override
  public ContractTemplateStorageProvider get() {
    // Each call resolves a parser, builds a new ContractTemplateStorageProviderAdapter through the
    // module, and throws a NullPointerException instead of returning null.
    return Preconditions.checkNotNull(module.provideContractTemplateStorageProvider(storageParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractTemplateStorageProvider> create(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    return new StorageModule_ProvideContractTemplateStorageProviderFactory(module, storageParserProvider);
  }
}
