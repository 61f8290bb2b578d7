/*
 * Hands out the ImageView image loader by calling PresentationModule.provideImageLoader on every
 * get(). A null result is rejected with a NullPointerException. create() is a static shortcut for
 * the constructor.
 */
package com.ixneria.android.common.di.modules;

import android.widget.ImageView;

import com.ixneria.android.managers.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideImageLoaderFactory implements Factory<ImageLoader<ImageView>> {
  private final PresentationModule module;

  public PresentationModule_ProvideImageLoaderFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader<ImageView> get() {
    // No instance is cached here, so each get() goes back to the module method.
    return Preconditions.checkNotNull(module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader<ImageView>> create(PresentationModule module) {
    return new PresentationModule_ProvideImageLoaderFactory(module);
  }
}
