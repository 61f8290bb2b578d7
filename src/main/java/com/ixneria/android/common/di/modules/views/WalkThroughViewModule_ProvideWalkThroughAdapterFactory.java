/*
 * Builds a WalkThroughAdapter by first resolving a WalkThroughActivity from activityProvider, then
 * passing it to WalkThroughViewModule.provideWalkThroughAdapter. The module's result must be
 * non-null or get throws with the message shown.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.walkthrough.adapter.WalkThroughAdapter;
import com.ixneria.android.ui.walkthrough.view.WalkThroughActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalkThroughViewModule_ProvideWalkThroughAdapterFactory
    implements Factory<WalkThroughAdapter> {
  private final WalkThroughViewModule module;

  /**
   * Queried on every get, so each adapter is built with whatever activity this provider returns at
   * that moment.
   */
  private final Provider<WalkThroughActivity> activityProvider;

  public WalkThroughViewModule_ProvideWalkThroughAdapterFactory(WalkThroughViewModule module,
      Provider<WalkThroughActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WalkThroughAdapter get() {
    // The activity is resolved before the module method runs; if that provider throws, the adapter
    // is never built.
    return
        Preconditions.checkNotNull(
            module.provideWalkThroughAdapter(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalkThroughAdapter> create(WalkThroughViewModule module,
      Provider<WalkThroughActivity> activityProvider) {
    return new WalkThroughViewModule_ProvideWalkThroughAdapterFactory(module, activityProvider);
  }
}
