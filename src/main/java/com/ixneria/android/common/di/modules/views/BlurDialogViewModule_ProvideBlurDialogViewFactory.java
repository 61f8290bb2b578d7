/*
 * Hands out the blur dialog view stored in the module each time it is asked, and rejects a null
 * view with an exception.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.forcesignout.view.BlurDialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlurDialogViewModule_ProvideBlurDialogViewFactory implements Factory<BlurDialogView> {
  private final BlurDialogViewModule module;

  public BlurDialogViewModule_ProvideBlurDialogViewFactory(BlurDialogViewModule module) {
    this.module = module;
  }

  /**
   * The result is the module's activity field, so a module created with a null activity makes this
   * throw a NullPointerException with the quoted message.
   */
  @Override
  public BlurDialogView get() {
    return Preconditions.checkNotNull(module.provideBlurDialogView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlurDialogView> create(BlurDialogViewModule module) {
    return new BlurDialogViewModule_ProvideBlurDialogViewFactory(module);
  }
}
