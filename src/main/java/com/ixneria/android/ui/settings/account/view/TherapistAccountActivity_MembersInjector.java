/*
 * Dagger members injector that fills TherapistAccountActivity's presenter and image loader fields
 * from two providers. A caller obtains it through create or the constructor and then calls
 * injectMembers on each activity instance. The providers are held unchanged and are queried anew
 * on every injection, so the activity never builds these objects itself.
 */
package com.ixneria.android.ui.settings.account.view;

import android.widget.ImageView;

import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.ui.settings.account.presenter.TherapistAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TherapistAccountActivity_MembersInjector implements MembersInjector<TherapistAccountActivity> {
  private final Provider<TherapistAccountPresenter> therapistAccountPresenterProvider;

  private final Provider<ImageLoader<ImageView>> imageLoaderProvider;

  public TherapistAccountActivity_MembersInjector(
      Provider<TherapistAccountPresenter> therapistAccountPresenterProvider,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    this.therapistAccountPresenterProvider = therapistAccountPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<TherapistAccountActivity> create(
      Provider<TherapistAccountPresenter> therapistAccountPresenterProvider,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    return new TherapistAccountActivity_MembersInjector(therapistAccountPresenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(TherapistAccountActivity instance) {
    // A null activity is rejected with NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs once per injection, so whether two activities share an instance depends on the
    // provider's scope, not on this class.
    instance.therapistAccountPresenter = therapistAccountPresenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }
}
