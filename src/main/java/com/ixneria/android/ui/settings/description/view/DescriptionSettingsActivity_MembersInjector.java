/*
 * Dagger members injector for DescriptionSettingsActivity. It keeps the presenter provider given
 * to create or the constructor and copies one presenter from it into the activity on every
 * injectMembers call.
 */
package com.ixneria.android.ui.settings.description.view;

import com.ixneria.android.ui.settings.description.presenter.DescriptionSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DescriptionSettingsActivity_MembersInjector implements MembersInjector<DescriptionSettingsActivity> {
  private final Provider<DescriptionSettingsPresenter> descriptionPresenterProvider;

  public DescriptionSettingsActivity_MembersInjector(
      Provider<DescriptionSettingsPresenter> descriptionPresenterProvider) {
    this.descriptionPresenterProvider = descriptionPresenterProvider;
  }

  public static MembersInjector<DescriptionSettingsActivity> create(
      Provider<DescriptionSettingsPresenter> descriptionPresenterProvider) {
    return new DescriptionSettingsActivity_MembersInjector(descriptionPresenterProvider);
  }

  @Override
  public void injectMembers(DescriptionSettingsActivity instance) {
    // A null activity causes NullPointerException, and the provider is left untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.descriptionPresenter = descriptionPresenterProvider.get();
  }
}
