/*
 * Adapts AccountSettingsViewModule.provideAccountSettingsView to the Factory interface. get()
 * returns the activity held by the module on every call and throws a NullPointerException with the
 * fixed message if that activity is null. create() is an alias for the constructor.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.ui.settings.account.view.AccountSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSettingsViewModule_ProvideAccountSettingsViewFactory
    implements Factory<AccountSettingsView> {
  private final AccountSettingsViewModule module;

  public AccountSettingsViewModule_ProvideAccountSettingsViewFactory(
      AccountSettingsViewModule module) {
    this.module = module;
  }

  @Override
  public AccountSettingsView get() {
    return Preconditions.checkNotNull(
        module.provideAccountSettingsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsView> create(AccountSettingsViewModule module) {
    return new AccountSettingsViewModule_ProvideAccountSettingsViewFactory(module);
  }
}
