/*
 * Hands the TherapistSettingsView to the Dagger graph by calling
 * TherapistSettingsViewModule.provideSettingsView each time get() runs. The module is fixed at
 * construction; a null return throws a NullPointerException with the message shown, so injected
 * fields are never null.
 */
package com.ixneria.android.common.di.modules.views.settings.main;

import com.ixneria.android.ui.settings.main.view.TherapistSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TherapistSettingsViewModule_ProvideSettingsViewFactory implements Factory<TherapistSettingsView> {
  private final TherapistSettingsViewModule module;

  public TherapistSettingsViewModule_ProvideSettingsViewFactory(TherapistSettingsViewModule module) {
    this.module = module;
  }

  @Override
  public TherapistSettingsView get() {
    return Preconditions.checkNotNull(
        module.provideSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TherapistSettingsView> create(TherapistSettingsViewModule module) {
    return new TherapistSettingsViewModule_ProvideSettingsViewFactory(module);
  }
}
