/*
 * Injects the preferences settings screen's presenter: an injector built by create or the
 * constructor holds a Provider, and each injectMembers call on a non-null activity assigns one
 * newly requested presenter to preferencesSettingsPresenter.
 */
package com.ixneria.android.ui.settings.preferences.view;

import com.ixneria.android.ui.settings.preferences.presenter.PreferencesSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesSettingsActivity_MembersInjector implements MembersInjector<PreferencesSettingsActivity> {
  private final Provider<PreferencesSettingsPresenter> preferencesSettingsPresenterProvider;

  public PreferencesSettingsActivity_MembersInjector(
      Provider<PreferencesSettingsPresenter> preferencesSettingsPresenterProvider) {
    this.preferencesSettingsPresenterProvider = preferencesSettingsPresenterProvider;
  }

  public static MembersInjector<PreferencesSettingsActivity> create(
      Provider<PreferencesSettingsPresenter> preferencesSettingsPresenterProvider) {
    return new PreferencesSettingsActivity_MembersInjector(preferencesSettingsPresenterProvider);
  }

  @Override
  public void injectMembers(PreferencesSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field must be visible within this package for this direct assignment to compile, so
    // making it private would break injection.
    instance.preferencesSettingsPresenter = preferencesSettingsPresenterProvider.get();
  }
}
