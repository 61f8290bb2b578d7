/*
 * Dagger members injector for CapacitySettingsActivity that holds one presenter provider and, on
 * each injectMembers call, assigns the provider's result to the activity's
 * capacitySettingsPresenter field.
 */
package com.ixneria.android.ui.settings.capacity.view;

import com.ixneria.android.ui.settings.capacity.presenter.CapacitySettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CapacitySettingsActivity_MembersInjector implements MembersInjector<CapacitySettingsActivity> {
  private final Provider<CapacitySettingsPresenter> capacitySettingsPresenterProvider;

  public CapacitySettingsActivity_MembersInjector(
      Provider<CapacitySettingsPresenter> capacitySettingsPresenterProvider) {
    this.capacitySettingsPresenterProvider = capacitySettingsPresenterProvider;
  }

  public static MembersInjector<CapacitySettingsActivity> create(
      Provider<CapacitySettingsPresenter> capacitySettingsPresenterProvider) {
    return new CapacitySettingsActivity_MembersInjector(capacitySettingsPresenterProvider);
  }

  @Override
  public void injectMembers(CapacitySettingsActivity instance) {
    // Rejects a null activity with NullPointerException, so the provider is called only for a real
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.capacitySettingsPresenter = capacitySettingsPresenterProvider.get();
  }
}
