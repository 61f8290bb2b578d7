/*
 * Builds a VideoCallTokenStorageProvider on demand: get fetches a StorageParser from its provider
 * and hands it to StorageModule.provideVideoCallTokenStorageProvider.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.storage.VideoCallTokenStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideVideoCallTokenStorageProviderFactory implements Factory<VideoCallTokenStorageProvider> {
  private final StorageModule module;

  /**
   * Queried lazily in get, one get per produced storage provider, never in the constructor.
   */
  private final Provider<StorageParser> storageParserProvider;

  public StorageModule_ProvideVideoCallTokenStorageProviderFactory(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    this.module = module;
    this.storageParserProvider = storageParserProvider;
  }

  @Override
  public VideoCallTokenStorageProvider get() {
    // The parser is obtained before the module method is called; if the module returns null,
    // checkNotNull throws a NullPointerException with this message so callers never see null.
    return Preconditions.checkNotNull(module.provideVideoCallTokenStorageProvider(storageParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to obtain the factory, wrapping the constructor.
   */
  public static Factory<VideoCallTokenStorageProvider> create(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    return new StorageModule_ProvideVideoCallTokenStorageProviderFactory(module, storageParserProvider);
  }
}
