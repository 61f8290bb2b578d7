/*
 * Creates a VersionStorageProvider on request by fetching a StorageParser from its provider and
 * passing it to StorageModule.provideVersionStorageProvider.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.storage.VersionStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideVersionStorageProviderFactory implements Factory<VersionStorageProvider> {
  private final StorageModule module;

  /**
   * Not called at construction; get queries it once for each storage provider it returns.
   */
  private final Provider<StorageParser> storageParserProvider;

  public StorageModule_ProvideVersionStorageProviderFactory(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    this.module = module;
    this.storageParserProvider = storageParserProvider;
  }

  @Override
  public VersionStorageProvider get() {
    // Parser first, module method second; checkNotNull throws a NullPointerException with this
    // message if the module returns null, so null is never handed out.
    return Preconditions.checkNotNull(module.provideVersionStorageProvider(storageParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<VersionStorageProvider> create(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    return new StorageModule_ProvideVersionStorageProviderFactory(module, storageParserProvider);
  }
}
