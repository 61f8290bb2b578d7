/*
 * Turns PendingProcessQuestionnairesBadgeViewModule.provideBadgeView into a Factory: each get()
 * returns the module's stored badge, and a null badge triggers a NullPointerException carrying the
 * message below.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingProcessQuestionnairesBadgeViewModule_ProvideBadgeViewFactory implements Factory<NotificationBadgeView> {
  private final PendingProcessQuestionnairesBadgeViewModule module;

  public PendingProcessQuestionnairesBadgeViewModule_ProvideBadgeViewFactory(
      PendingProcessQuestionnairesBadgeViewModule module) {
    this.module = module;
  }

  @Override
  public NotificationBadgeView get() {
    return Preconditions.checkNotNull(module.provideBadgeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Just constructs a new factory for the given module; no lookup happens until get().
   */
  public static Factory<NotificationBadgeView> create(
      PendingProcessQuestionnairesBadgeViewModule module) {
    return new PendingProcessQuestionnairesBadgeViewModule_ProvideBadgeViewFactory(module);
  }
}
