/*
 * Supplies a TherapyPauseStorageProvider by passing a StorageParser from its provider to
 * StorageModule.provideTherapyPausesStorageProvider, the module method with the plural name.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.storage.TherapyPauseStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideTherapyPausesStorageProviderFactory implements Factory<TherapyPauseStorageProvider> {
  private final StorageModule module;

  /**
   * Only read inside get, once per call, so the parser is obtained when a storage provider is
   * requested.
   */
  private final Provider<StorageParser> storageParserProvider;

  public StorageModule_ProvideTherapyPausesStorageProviderFactory(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    this.module = module;
    this.storageParserProvider = storageParserProvider;
  }

  @Override
  public TherapyPauseStorageProvider get() {
    // The parser is fetched before the module method runs; checkNotNull turns a null result into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTherapyPausesStorageProvider(storageParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, typed as Factory.
   */
  public static Factory<TherapyPauseStorageProvider> create(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    return new StorageModule_ProvideTherapyPausesStorageProviderFactory(module, storageParserProvider);
  }
}
