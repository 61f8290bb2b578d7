/*
 * Supplies the AssignmentsBadgeView by calling AssignmentsBadgeViewModule.provideBadgeView on each
 * get, which returns the module's badge. If the module was built with a null badge, get throws a
 * NullPointerException with the given message.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.ui.fastassignment.view.AssignmentsBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentsBadgeViewModule_ProvideBadgeViewFactory implements Factory<AssignmentsBadgeView> {
  private final AssignmentsBadgeViewModule module;

  public AssignmentsBadgeViewModule_ProvideBadgeViewFactory(AssignmentsBadgeViewModule module) {
    this.module = module;
  }

  @Override
  public AssignmentsBadgeView get() {
    return Preconditions.checkNotNull(
        module.provideBadgeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssignmentsBadgeView> create(AssignmentsBadgeViewModule module) {
    return new AssignmentsBadgeViewModule_ProvideBadgeViewFactory(module);
  }
}
