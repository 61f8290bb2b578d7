/*
 * Supplies a StorageParser by calling StorageModule.provideStorageParser, which takes no inputs,
 * so this factory needs only the module.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.model.storage.common.utils.StorageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideStorageParserFactory implements Factory<StorageParser> {
  private final StorageModule module;

  public StorageModule_ProvideStorageParserFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public StorageParser get() {
    // Each call invokes the module method again; a null return throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideStorageParser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<StorageParser> create(StorageModule module) {
    return new StorageModule_ProvideStorageParserFactory(module);
  }
}
