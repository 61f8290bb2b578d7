/*
 * Dagger factory that returns the CapacitySettingsView from CapacitySettingsViewModule.provideView
 * each time get() is called. The module is fixed at construction, and a null view fails fast with
 * a NullPointerException holding the message shown.
 */
package com.ixneria.android.common.di.modules.views.settings.capacity;

import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CapacitySettingsViewModule_ProvideViewFactory implements Factory<CapacitySettingsView> {
  private final CapacitySettingsViewModule module;

  public CapacitySettingsViewModule_ProvideViewFactory(CapacitySettingsViewModule module) {
    this.module = module;
  }

  @Override
  public CapacitySettingsView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CapacitySettingsView> create(CapacitySettingsViewModule module) {
    return new CapacitySettingsViewModule_ProvideViewFactory(module);
  }
}
