/*
 * Dagger factory that supplies the BannerView by asking BannerViewModule on each get, which
 * returns the fragment the module was built with.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.ui.banners.view.BannerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerViewModule_ProvideBannerViewFactory implements Factory<BannerView> {
  private final BannerViewModule module;

  public BannerViewModule_ProvideBannerViewFactory(BannerViewModule module) {
    this.module = module;
  }

  @Override
  public BannerView get() {
    // A module built with a null fragment makes this throw a NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.provideBannerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BannerView> create(BannerViewModule module) {
    return new BannerViewModule_ProvideBannerViewFactory(module);
  }
}
