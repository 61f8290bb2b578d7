/*
 * Dagger Factory for AvailabilitySettingsView: it keeps the AvailabilitySettingsViewModule given
 * to its constructor and, on each get(), returns whatever provideView yields.
 * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the message
 * shown, so consumers never receive null.
 */
package com.ixneria.android.common.di.modules.views.settings.availability;

import com.ixneria.android.ui.settings.availability.view.AvailabilitySettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailabilitySettingsViewModule_ProvideViewFactory implements Factory<AvailabilitySettingsView> {
  private final AvailabilitySettingsViewModule module;

  public AvailabilitySettingsViewModule_ProvideViewFactory(AvailabilitySettingsViewModule module) {
    this.module = module;
  }

  @Override
  public AvailabilitySettingsView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvailabilitySettingsView> create(AvailabilitySettingsViewModule module) {
    return new AvailabilitySettingsViewModule_ProvideViewFactory(module);
  }
}
