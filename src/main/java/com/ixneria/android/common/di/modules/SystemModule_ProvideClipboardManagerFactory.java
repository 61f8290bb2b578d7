/*
 * Supplies a ClipboardManager by fetching a Context from its provider and passing it to
 * SystemModule.provideClipboardManager each time get is called.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final SystemModule module;

  /**
   * Resolved only inside get, once per call, so the Context is obtained when the clipboard manager
   * is requested.
   */
  private final Provider<Context> contextProvider;

  public SystemModule_ProvideClipboardManagerFactory(SystemModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    // The module method is unscoped and nothing is cached here, so every call makes a new manager;
    // a null return makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideClipboardManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<ClipboardManager> create(SystemModule module,
      Provider<Context> contextProvider) {
    return new SystemModule_ProvideClipboardManagerFactory(module, contextProvider);
  }
}
