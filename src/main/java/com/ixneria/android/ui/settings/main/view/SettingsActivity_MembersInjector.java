/*
 * Fills the settingsPresenter field of a SettingsActivity from a held Provider under Dagger's
 * MembersInjector contract.
 */
package com.ixneria.android.ui.settings.main.view;

import com.ixneria.android.ui.settings.main.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsPresenter> settingsPresenterProvider) {
    return new SettingsActivity_MembersInjector(settingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs only after the null check and calls get() on each injection, so repeated injection may
    // replace the presenter with another instance, depending on the provider's scope.
    instance.settingsPresenter = settingsPresenterProvider.get();
  }
}
