/*
 * Supplies a FileSystemManager by fetching a Context from its provider and handing it to
 * SystemModule.provideFileSystemManager on every get call.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.core.interactors.common.managers.system.FileSystemManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_ProvideFileSystemManagerFactory implements Factory<FileSystemManager> {
  private final SystemModule module;

  /**
   * Used only in get, which asks it for a Context once per call instead of storing one.
   */
  private final Provider<Context> contextProvider;

  public SystemModule_ProvideFileSystemManagerFactory(SystemModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileSystemManager get() {
    // The Context is fetched first, then the unscoped module method builds a fresh manager;
    // checkNotNull turns a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFileSystemManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, equivalent to the constructor.
   */
  public static Factory<FileSystemManager> create(SystemModule module,
      Provider<Context> contextProvider) {
    return new SystemModule_ProvideFileSystemManagerFactory(module, contextProvider);
  }
}
