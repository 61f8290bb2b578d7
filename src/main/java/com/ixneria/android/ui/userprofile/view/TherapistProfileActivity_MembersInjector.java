/*
 * Fills a TherapistProfileActivity's presenter and imageLoader fields from two Providers captured
 * at construction, under Dagger's MembersInjector contract. Every injectMembers call asks both
 * providers for a fresh get. The static helpers set one field each and allow the two fields to be
 * injected separately.
 */
package com.ixneria.android.ui.userprofile.view;

import android.widget.ImageView;

import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.userprofile.presenter.TherapistProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TherapistProfileActivity_MembersInjector implements MembersInjector<TherapistProfileActivity> {
  private final Provider<TherapistProfilePresenter> presenterProvider;

  private final Provider<ImageLoader<ImageView>> imageLoaderProvider;

  public TherapistProfileActivity_MembersInjector(Provider<TherapistProfilePresenter> presenterProvider,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<TherapistProfileActivity> create(
      Provider<TherapistProfilePresenter> presenterProvider,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    return new TherapistProfileActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(TherapistProfileActivity instance) {
    // The null check comes before either provider is used, so a null target leaves both providers
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned first. If presenterProvider.get throws, imageLoader is never
    // requested or set.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * The static helpers skip the null check, so a null instance fails on the field write instead.
   */
  public static void injectPresenter(TherapistProfileActivity instance,
      Provider<TherapistProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImageLoader(TherapistProfileActivity instance,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
