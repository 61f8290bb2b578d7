/*
 * Supplies a VideoCallStorageProvider by asking the StorageParser provider for a parser and
 * passing it to StorageModule.provideVideoCallStorageProvider whenever get runs.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.storage.VideoCallStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideVideoCallStorageProviderFactory implements Factory<VideoCallStorageProvider> {
  private final StorageModule module;

  /**
   * Only used inside get, once per call, rather than holding a parser.
   */
  private final Provider<StorageParser> storageParserProvider;

  public StorageModule_ProvideVideoCallStorageProviderFactory(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    this.module = module;
    this.storageParserProvider = storageParserProvider;
  }

  @Override
  public VideoCallStorageProvider get() {
    // This factory keeps no instance, so each call builds through the module again; a null result
    // is rejected by checkNotNull with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideVideoCallStorageProvider(storageParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the factory as Factory.
   */
  public static Factory<VideoCallStorageProvider> create(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    return new StorageModule_ProvideVideoCallStorageProviderFactory(module, storageParserProvider);
  }
}
