/*
 * Dagger factory for the SettingsView, taken from MainSettingsViewModule.provideSettingsView on
 * each get(). create() just builds a factory over the given module, and a null view throws a
 * NullPointerException with the message shown.
 */
package com.ixneria.android.common.di.modules.views.settings.main;

import com.ixneria.android.ui.settings.main.view.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainSettingsViewModule_ProvideSettingsViewFactory implements Factory<SettingsView> {
  private final MainSettingsViewModule module;

  public MainSettingsViewModule_ProvideSettingsViewFactory(MainSettingsViewModule module) {
    this.module = module;
  }

  @Override
  public SettingsView get() {
    return Preconditions.checkNotNull(
        module.provideSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsView> create(MainSettingsViewModule module) {
    return new MainSettingsViewModule_ProvideSettingsViewFactory(module);
  }
}
