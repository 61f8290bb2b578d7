/*
 * Builds the plans adapter for a Dagger graph from the module, a PlansActivity and a
 * ResourceManager. Both dependencies come through providers that are called only when get runs.
 * The module's adapter method gets them in that order, and a null adapter becomes a
 * NullPointerException with the fixed message.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.subscriptions.plans.adapter.PlansAdapter;
import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlansViewModule_ProvidePlansAdapterFactory implements Factory<PlansAdapter> {
  private final PlansViewModule module;

  /**
   * Resolves to whatever PlansActivity the graph binds when get runs.
   */
  private final Provider<PlansActivity> activityProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public PlansViewModule_ProvidePlansAdapterFactory(PlansViewModule module,
      Provider<PlansActivity> activityProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public PlansAdapter get() {
    // The activity is fetched before the resource manager, matching the module method's
    // parameters; each call asks both providers again and builds the adapter through the module
    // again.
    return Preconditions.checkNotNull(module.providePlansAdapter(activityProvider.get(), resourceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlansAdapter> create(PlansViewModule module,
      Provider<PlansActivity> activityProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new PlansViewModule_ProvidePlansAdapterFactory(module, activityProvider, resourceManagerProvider);
  }
}
