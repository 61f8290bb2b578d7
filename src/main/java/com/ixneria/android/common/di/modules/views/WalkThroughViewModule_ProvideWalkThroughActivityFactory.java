/*
 * Supplies the WalkThroughActivity returned by WalkThroughViewModule.provideWalkThroughActivity,
 * throwing instead of returning null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.walkthrough.view.WalkThroughActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalkThroughViewModule_ProvideWalkThroughActivityFactory
    implements Factory<WalkThroughActivity> {
  private final WalkThroughViewModule module;

  public WalkThroughViewModule_ProvideWalkThroughActivityFactory(WalkThroughViewModule module) {
    this.module = module;
  }

  @Override
  public WalkThroughActivity get() {
    // The module call takes no arguments, so this factory holds nothing but the module.
    return
        Preconditions.checkNotNull(
            module.provideWalkThroughActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalkThroughActivity> create(WalkThroughViewModule module) {
    return new WalkThroughViewModule_ProvideWalkThroughActivityFactory(module);
  }
}
