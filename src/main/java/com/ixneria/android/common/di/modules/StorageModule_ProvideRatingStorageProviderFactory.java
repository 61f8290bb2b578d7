/*
 * Builds a RatingStorageProvider on demand by fetching a StorageParser from its provider and
 * passing it to StorageModule.provideRatingStorageProvider.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.model.storage.RatingStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideRatingStorageProviderFactory implements Factory<RatingStorageProvider> {
  private final StorageModule module;

  /**
   * Read inside get only, one get per produced storage provider.
   */
  private final Provider<StorageParser> storageParserProvider;

  public StorageModule_ProvideRatingStorageProviderFactory(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    this.module = module;
    this.storageParserProvider = storageParserProvider;
  }

  @Override
  public RatingStorageProvider get() {
    // This factory holds no result, so every call runs the module method again; a null return
    // makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRatingStorageProvider(storageParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, same as the constructor.
   */
  public static Factory<RatingStorageProvider> create(StorageModule module,
      Provider<StorageParser> storageParserProvider) {
    return new StorageModule_ProvideRatingStorageProviderFactory(module, storageParserProvider);
  }
}
