/*
 * Wraps DescriptionSettingsViewModule.provideHelpView as a Factory, calling it afresh on each get
 * and throwing a NullPointerException if it returns null.
 */
package com.ixneria.android.common.di.modules.views.settings.description;

import com.ixneria.android.ui.settings.description.view.DescriptionSettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DescriptionSettingsViewModule_ProvideHelpViewFactory implements Factory<DescriptionSettingsView> {
  private final DescriptionSettingsViewModule module;

  public DescriptionSettingsViewModule_ProvideHelpViewFactory(DescriptionSettingsViewModule module) {
    this.module = module;
  }

  @Override
  public DescriptionSettingsView get() {
    return Preconditions.checkNotNull(module.provideHelpView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Needs only the module, because provideHelpView takes no arguments; each call returns a new
   * factory.
   */
  public static Factory<DescriptionSettingsView> create(DescriptionSettingsViewModule module) {
    return new DescriptionSettingsViewModule_ProvideHelpViewFactory(module);
  }
}
