/*
 * Lets Dagger set AccountSettingsListFragment's presenter field from a provider, asking the
 * provider for a value on every injection.
 */
package com.ixneria.android.ui.settings.account.view;

import com.ixneria.android.ui.settings.account.presenter.AccountSettingsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingsListFragment_MembersInjector implements MembersInjector<AccountSettingsListFragment> {
  private final Provider<AccountSettingsListPresenter> presenterProvider;

  public AccountSettingsListFragment_MembersInjector(Provider<AccountSettingsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountSettingsListFragment> create(
        Provider<AccountSettingsListPresenter> presenterProvider) {
    return new AccountSettingsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountSettingsListFragment instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check; with a null instance, provider.get() still runs before the
   * field write throws NullPointerException.
   */
  public static void injectPresenter(AccountSettingsListFragment instance,
      Provider<AccountSettingsListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
