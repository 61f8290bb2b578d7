/*
 * Dagger factory that hands out the ChangeEmailView held by a ChangeEmailViewModule, calling
 * provideSettingsView on every get(). If that method returns null, get() throws a
 * NullPointerException with the message shown instead of injecting null into the screen.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.ui.settings.account.view.ChangeEmailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeEmailViewModule_ProvideSettingsViewFactory implements Factory<ChangeEmailView> {
  private final ChangeEmailViewModule module;

  public ChangeEmailViewModule_ProvideSettingsViewFactory(ChangeEmailViewModule module) {
    this.module = module;
  }

  @Override
  public ChangeEmailView get() {
    return Preconditions.checkNotNull(
        module.provideSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeEmailView> create(ChangeEmailViewModule module) {
    return new ChangeEmailViewModule_ProvideSettingsViewFactory(module);
  }
}
