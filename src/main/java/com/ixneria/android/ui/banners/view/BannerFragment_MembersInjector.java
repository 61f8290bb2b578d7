/*
 * Puts a BannerPresenter into BannerFragment.presenter from a Provider. The instance method checks
 * for null before assigning, while the static helper assigns without a check. Both call the
 * provider at each injection, so what instance is shared depends on how the provider is scoped.
 */
package com.ixneria.android.ui.banners.view;

import com.ixneria.android.ui.banners.presenter.BannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerFragment_MembersInjector implements MembersInjector<BannerFragment> {
  private final Provider<BannerPresenter> presenterProvider;

  public BannerFragment_MembersInjector(Provider<BannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BannerFragment> create(
      Provider<BannerPresenter> presenterProvider) {
    return new BannerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BannerFragment instance) {
    // A null target fails at once with a NullPointerException that says why, instead of failing on
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  // Same assignment as injectMembers but without the null check; the provider is passed in per
  // call rather than held.
  public static void injectPresenter(BannerFragment instance,
      Provider<BannerPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
