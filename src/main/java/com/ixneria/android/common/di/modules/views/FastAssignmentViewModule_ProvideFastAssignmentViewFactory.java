/*
 * Hands out the fast-assignment view by asking the module for it on each get call, and throws a
 * NullPointerException with the fixed message if the module returns null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.fastassignment.view.FastAssignmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FastAssignmentViewModule_ProvideFastAssignmentViewFactory implements Factory<FastAssignmentView> {
  private final FastAssignmentViewModule module;

  public FastAssignmentViewModule_ProvideFastAssignmentViewFactory(FastAssignmentViewModule module) {
    this.module = module;
  }

  @Override
  public FastAssignmentView get() {
    // No view is cached in this class; repeated calls return whatever the module method gives back
    // each time.
    return Preconditions.checkNotNull(module.provideFastAssignmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FastAssignmentView> create(FastAssignmentViewModule module) {
    return new FastAssignmentViewModule_ProvideFastAssignmentViewFactory(module);
  }
}
