/*
 * Fills the presenter field of a guest-user settings fragment from a supplied Provider, following
 * Dagger's MembersInjector contract, so the fragment holds a presenter once injectMembers has been
 * called on it.
 */
package com.ixneria.android.ui.settings.main.view;

import com.ixneria.android.ui.settings.main.presenter.GuestUserSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestUserSettingsFragment_MembersInjector implements MembersInjector<GuestUserSettingsFragment> {
  private final Provider<GuestUserSettingsPresenter> settingsPresenterProvider;

  public GuestUserSettingsFragment_MembersInjector(
      Provider<GuestUserSettingsPresenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<GuestUserSettingsFragment> create(
      Provider<GuestUserSettingsPresenter> settingsPresenterProvider) {
    return new GuestUserSettingsFragment_MembersInjector(settingsPresenterProvider);
  }

  @Override
  public void injectMembers(GuestUserSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on each injection, so whether fragments share one presenter depends on
    // the provider's scope.
    instance.settingsPresenter = settingsPresenterProvider.get();
  }
}
