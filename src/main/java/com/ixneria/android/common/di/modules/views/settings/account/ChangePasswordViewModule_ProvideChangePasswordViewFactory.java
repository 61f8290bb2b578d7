/*
 * Supplies ChangePasswordView by calling ChangePasswordViewModule.provideChangePasswordView on
 * each get(), which returns the activity stored in the module. If that activity is null,
 * checkNotNull throws a NullPointerException with the message below instead of handing out null.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.ui.settings.account.view.ChangePasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordViewModule_ProvideChangePasswordViewFactory implements Factory<ChangePasswordView> {
  private final ChangePasswordViewModule module;

  public ChangePasswordViewModule_ProvideChangePasswordViewFactory(
      ChangePasswordViewModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordView get() {
    return Preconditions.checkNotNull(
        module.provideChangePasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the module is stored without any check.
   */
  public static Factory<ChangePasswordView> create(ChangePasswordViewModule module) {
    return new ChangePasswordViewModule_ProvideChangePasswordViewFactory(module);
  }
}
