/*
 * Dagger factory that returns the PreferencesSettingsView produced by
 * PreferencesSettingsViewModule.provideView on every get(). create() wraps a module in a new
 * factory, and checkNotNull rejects a null view with a NullPointerException carrying the message
 * shown.
 */
package com.ixneria.android.common.di.modules.views.settings.preferences;

import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesSettingsViewModule_ProvideViewFactory implements Factory<PreferencesSettingsView> {
  private final PreferencesSettingsViewModule module;

  public PreferencesSettingsViewModule_ProvideViewFactory(PreferencesSettingsViewModule module) {
    this.module = module;
  }

  @Override
  public PreferencesSettingsView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesSettingsView> create(PreferencesSettingsViewModule module) {
    return new PreferencesSettingsViewModule_ProvideViewFactory(module);
  }
}
