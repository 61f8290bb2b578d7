/*
 * Supplies a ClinicalHistoryStorageProvider by taking a StorageParser from the stored provider and
 * passing it to StorageModule.provideClinicalHistoryStorageProvider. Nothing is resolved at
 * construction. Each get() fetches a parser and builds a new adapter.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.storage.ClinicalHistoryStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideClinicalHistoryStorageProviderFactory implements Factory<ClinicalHistoryStorageProvider> {
  private final StorageModule module;

  private final Provider<StorageParser> storageParserProvider;

  public StorageModule_ProvideClinicalHistoryStorageProviderFactory(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    this.module = module;
    this.storageParserProvider = storageParserProvider;
  }

  @Override
  public ClinicalHistoryStorageProvider get() {
    // A null from the module raises a NullPointerException with the message shown. The parser is
    // requested again on every call, so each result may hold a different parser.
    return Preconditions.checkNotNull(module.provideClinicalHistoryStorageProvider(storageParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClinicalHistoryStorageProvider> create(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    return new StorageModule_ProvideClinicalHistoryStorageProviderFactory(module, storageParserProvider);
  }
}
