/*
 * Gives a therapist settings fragment its presenter: the static create factory wraps a Provider,
 * and injectMembers later pulls one presenter from it into the fragment's settingsPresenter field.
 */
package com.ixneria.android.ui.settings.main.view;

import com.ixneria.android.ui.settings.main.presenter.TherapistSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TherapistSettingsFragment_MembersInjector implements MembersInjector<TherapistSettingsFragment> {
  private final Provider<TherapistSettingsPresenter> settingsPresenterProvider;

  public TherapistSettingsFragment_MembersInjector(
      Provider<TherapistSettingsPresenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<TherapistSettingsFragment> create(
      Provider<TherapistSettingsPresenter> settingsPresenterProvider) {
    return new TherapistSettingsFragment_MembersInjector(settingsPresenterProvider);
  }

  @Override
  public void injectMembers(TherapistSettingsFragment instance) {
    // The check makes a null fragment fail fast with a descriptive message before the provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsPresenter = settingsPresenterProvider.get();
  }
}
