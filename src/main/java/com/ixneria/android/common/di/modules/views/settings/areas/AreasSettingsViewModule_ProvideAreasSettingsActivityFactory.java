/*
 * Supplies an AreasSettingsActivity by calling
 * AreasSettingsViewModule.provideAreasSettingsActivity on every get(), and turns a null result
 * into an immediate NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.settings.areas;

import com.ixneria.android.ui.settings.areas.view.AreasSettingsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreasSettingsViewModule_ProvideAreasSettingsActivityFactory
    implements Factory<AreasSettingsActivity> {
  private final AreasSettingsViewModule module;

  public AreasSettingsViewModule_ProvideAreasSettingsActivityFactory(
      AreasSettingsViewModule module) {
    this.module = module;
  }

  @Override
  public AreasSettingsActivity get() {
    return Preconditions.checkNotNull(
        module.provideAreasSettingsActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it returns the Factory interface type, so
   * callers depend only on get().
   */
  public static Factory<AreasSettingsActivity> create(AreasSettingsViewModule module) {
    return new AreasSettingsViewModule_ProvideAreasSettingsActivityFactory(module);
  }
}
