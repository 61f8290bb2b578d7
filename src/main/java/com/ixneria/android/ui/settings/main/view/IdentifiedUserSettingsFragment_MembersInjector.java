/*
 * Sets the settings presenter on an identified-user settings fragment through a held Provider, in
 * the shape Dagger's MembersInjector expects; create and the constructor build the same injector.
 */
package com.ixneria.android.ui.settings.main.view;

import com.ixneria.android.ui.settings.main.presenter.IdentifiedUserSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentifiedUserSettingsFragment_MembersInjector implements MembersInjector<IdentifiedUserSettingsFragment> {
  private final Provider<IdentifiedUserSettingsPresenter> settingsPresenterProvider;

  public IdentifiedUserSettingsFragment_MembersInjector(
      Provider<IdentifiedUserSettingsPresenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<IdentifiedUserSettingsFragment> create(
      Provider<IdentifiedUserSettingsPresenter> settingsPresenterProvider) {
    return new IdentifiedUserSettingsFragment_MembersInjector(settingsPresenterProvider);
  }

  @Override
  public void injectMembers(IdentifiedUserSettingsFragment instance) {
    // Rejects a null target up front with a NullPointerException whose message names the cause,
    // before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsPresenter = settingsPresenterProvider.get();
  }
}
