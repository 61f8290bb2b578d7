/*
 * Supplies the ChangeUserNameView to the Dagger graph by delegating each get() to
 * ChangeUserNamelViewModule.provideSettingsView. create() wraps the module in a new factory, and a
 * null from the module is rejected in get() with a NullPointerException rather than passed on.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.ui.settings.account.view.ChangeUserNameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeUserNamelViewModule_ProvideSettingsViewFactory implements Factory<ChangeUserNameView> {
  private final ChangeUserNamelViewModule module;

  public ChangeUserNamelViewModule_ProvideSettingsViewFactory(ChangeUserNamelViewModule module) {
    this.module = module;
  }

  @Override
  public ChangeUserNameView get() {
    return Preconditions.checkNotNull(
        module.provideSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeUserNameView> create(ChangeUserNamelViewModule module) {
    return new ChangeUserNamelViewModule_ProvideSettingsViewFactory(module);
  }
}
