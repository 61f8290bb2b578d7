/*
 * Supplies the WalkThroughView that WalkThroughViewModule.provideWalkThroughView returns. It asks
 * the module anew on each get call and throws a NullPointerException with the given message if the
 * module returns null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.walkthrough.view.WalkThroughView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalkThroughViewModule_ProvideWalkThroughViewFactory implements Factory<WalkThroughView> {
  private final WalkThroughViewModule module;

  public WalkThroughViewModule_ProvideWalkThroughViewFactory(WalkThroughViewModule module) {
    this.module = module;
  }

  @Override
  public WalkThroughView get() {
    return Preconditions.checkNotNull(
        module.provideWalkThroughView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalkThroughView> create(WalkThroughViewModule module) {
    return new WalkThroughViewModule_ProvideWalkThroughViewFactory(module);
  }
}
