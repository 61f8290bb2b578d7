/*
 * Dagger factory that gives out the GuestUserSettingsView returned by
 * GuestUserSettingsViewModule.provideSettingsView. Every get() asks the module again, and
 * Preconditions.checkNotNull throws a NullPointerException with the message shown if the module
 * yields null.
 */
package com.ixneria.android.common.di.modules.views.settings.main;

import com.ixneria.android.ui.settings.main.view.GuestUserSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestUserSettingsViewModule_ProvideSettingsViewFactory implements Factory<GuestUserSettingsView> {
  private final GuestUserSettingsViewModule module;

  public GuestUserSettingsViewModule_ProvideSettingsViewFactory(GuestUserSettingsViewModule module) {
    this.module = module;
  }

  @Override
  public GuestUserSettingsView get() {
    return Preconditions.checkNotNull(
        module.provideSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuestUserSettingsView> create(GuestUserSettingsViewModule module) {
    return new GuestUserSettingsViewModule_ProvideSettingsViewFactory(module);
  }
}
