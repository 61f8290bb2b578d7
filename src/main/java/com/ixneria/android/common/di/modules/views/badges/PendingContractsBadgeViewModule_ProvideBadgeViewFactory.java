/*
 * Adapts PendingContractsBadgeViewModule.provideBadgeView to the Factory interface: each get()
 * returns the module's stored badge, and throws NullPointerException with the given message if
 * that badge is null.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingContractsBadgeViewModule_ProvideBadgeViewFactory implements Factory<NotificationBadgeView> {
  private final PendingContractsBadgeViewModule module;

  public PendingContractsBadgeViewModule_ProvideBadgeViewFactory(
      PendingContractsBadgeViewModule module) {
    this.module = module;
  }

  @Override
  public NotificationBadgeView get() {
    return Preconditions.checkNotNull(module.provideBadgeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the given module, with nothing cached.
   */
  public static Factory<NotificationBadgeView> create(PendingContractsBadgeViewModule module) {
    return new PendingContractsBadgeViewModule_ProvideBadgeViewFactory(module);
  }
}
