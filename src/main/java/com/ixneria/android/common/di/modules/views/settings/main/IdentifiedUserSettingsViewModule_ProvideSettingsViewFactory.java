/*
 * Supplies the IdentifiedUserSettingsView to the Dagger graph by calling provideSettingsView on
 * the IdentifiedUserSettingsViewModule stored at construction. Each get() repeats that call, and a
 * null result is turned into a NullPointerException with the message shown rather than injected.
 */
package com.ixneria.android.common.di.modules.views.settings.main;

import com.ixneria.android.ui.settings.main.view.IdentifiedUserSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentifiedUserSettingsViewModule_ProvideSettingsViewFactory implements Factory<IdentifiedUserSettingsView> {
  private final IdentifiedUserSettingsViewModule module;

  public IdentifiedUserSettingsViewModule_ProvideSettingsViewFactory(IdentifiedUserSettingsViewModule module) {
    this.module = module;
  }

  @Override
  public IdentifiedUserSettingsView get() {
    return Preconditions.checkNotNull(
        module.provideSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentifiedUserSettingsView> create(IdentifiedUserSettingsViewModule module) {
    return new IdentifiedUserSettingsViewModule_ProvideSettingsViewFactory(module);
  }
}
