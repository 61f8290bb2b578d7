/*
 * Builds an AreasSettingsAdapter from two upstream dependencies. On each get() it pulls the
 * current AreasSettingsActivity and ResourceManager from their providers and passes them to
 * AreasSettingsViewModule.provideAreasSettingsAdapter. The factory stores the providers rather
 * than their values, so resolution happens at get() time rather than at construction. A null
 * adapter from the module is rejected with a NullPointerException.
 */
package com.ixneria.android.common.di.modules.views.settings.areas;

import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.settings.areas.adapter.AreasSettingsAdapter;
import com.ixneria.android.ui.settings.areas.view.AreasSettingsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreasSettingsViewModule_ProvideAreasSettingsAdapterFactory
    implements Factory<AreasSettingsAdapter> {
  private final AreasSettingsViewModule module;

  private final Provider<AreasSettingsActivity> activityProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AreasSettingsViewModule_ProvideAreasSettingsAdapterFactory(
      AreasSettingsViewModule module,
      Provider<AreasSettingsActivity> activityProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public AreasSettingsAdapter get() {
    // The activity provider is queried before the resource manager provider because Java evaluates
    // arguments left to right, and both are asked again on every call.
    return Preconditions.checkNotNull(
        module.provideAreasSettingsAdapter(activityProvider.get(), resourceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AreasSettingsAdapter> create(
      AreasSettingsViewModule module,
      Provider<AreasSettingsActivity> activityProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new AreasSettingsViewModule_ProvideAreasSettingsAdapterFactory(
        module, activityProvider, resourceManagerProvider);
  }
}
