/*
 * Adapts AccountSettingsListViewModule.provideAccountSettingsListView to the Factory interface.
 * Each get() returns the module's fragment and throws a NullPointerException with the fixed
 * message when that fragment is null. The factory holds no other state, and create() just calls
 * the constructor.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.ui.settings.account.view.AccountSettingsListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSettingsListViewModule_ProvideAccountSettingsListViewFactory
    implements Factory<AccountSettingsListView> {
  private final AccountSettingsListViewModule module;

  public AccountSettingsListViewModule_ProvideAccountSettingsListViewFactory(
      AccountSettingsListViewModule module) {
    this.module = module;
  }

  @Override
  public AccountSettingsListView get() {
    return Preconditions.checkNotNull(
        module.provideAccountSettingsListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsListView> create(AccountSettingsListViewModule module) {
    return new AccountSettingsListViewModule_ProvideAccountSettingsListViewFactory(module);
  }
}
