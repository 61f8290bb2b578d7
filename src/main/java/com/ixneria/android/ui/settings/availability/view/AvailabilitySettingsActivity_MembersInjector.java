/*
 * Dagger members injector that sets AvailabilitySettingsActivity's single presenter field from one
 * provider. The provider is captured at construction or through create, and it is consulted each
 * time injectMembers runs on an activity.
 */
package com.ixneria.android.ui.settings.availability.view;

import com.ixneria.android.ui.settings.availability.presenter.AvailabilitySettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailabilitySettingsActivity_MembersInjector implements MembersInjector<AvailabilitySettingsActivity> {
  private final Provider<AvailabilitySettingsPresenter> availabilitySettingsPresenterProvider;

  public AvailabilitySettingsActivity_MembersInjector(
      Provider<AvailabilitySettingsPresenter> availabilitySettingsPresenterProvider) {
    this.availabilitySettingsPresenterProvider = availabilitySettingsPresenterProvider;
  }

  public static MembersInjector<AvailabilitySettingsActivity> create(
      Provider<AvailabilitySettingsPresenter> availabilitySettingsPresenterProvider) {
    return new AvailabilitySettingsActivity_MembersInjector(availabilitySettingsPresenterProvider);
  }

  @Override
  public void injectMembers(AvailabilitySettingsActivity instance) {
    // Passing null throws NullPointerException instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get call per injection; reuse of instances is up to the provider.
    instance.availabilitySettingsPresenter = availabilitySettingsPresenterProvider.get();
  }
}
