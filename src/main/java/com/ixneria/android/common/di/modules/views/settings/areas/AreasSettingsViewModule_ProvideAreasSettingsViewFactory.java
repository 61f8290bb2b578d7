/*
 * Supplies the AreasSettingsView by delegating every get() to
 * AreasSettingsViewModule.provideAreasSettingsView, converting a null return into a
 * NullPointerException with a fixed message.
 */
package com.ixneria.android.common.di.modules.views.settings.areas;

import com.ixneria.android.ui.settings.areas.view.AreasSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreasSettingsViewModule_ProvideAreasSettingsViewFactory
    implements Factory<AreasSettingsView> {
  private final AreasSettingsViewModule module;

  public AreasSettingsViewModule_ProvideAreasSettingsViewFactory(
      AreasSettingsViewModule module) {
    this.module = module;
  }

  @Override
  public AreasSettingsView get() {
    // The presenter factory in this package takes a Provider<AreasSettingsView>, which a factory
    // of this type can serve, and this check keeps null out of that chain.
    return Preconditions.checkNotNull(
        module.provideAreasSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AreasSettingsView> create(AreasSettingsViewModule module) {
    return new AreasSettingsViewModule_ProvideAreasSettingsViewFactory(module);
  }
}
