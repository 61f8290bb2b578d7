/*
 * Exposes PendingQuestionnairesBadgesViewModule.provideBadgeView as a Factory of
 * PendingQuestionnaresBadgeView: each get() returns the module's stored badge, or throws
 * NullPointerException with the message below if it is null.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.ui.settings.main.view.PendingQuestionnaresBadgeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingQuestionnairesBadgesViewModule_ProvideBadgeViewFactory implements Factory<PendingQuestionnaresBadgeView> {
  private final PendingQuestionnairesBadgesViewModule module;

  public PendingQuestionnairesBadgesViewModule_ProvideBadgeViewFactory(
      PendingQuestionnairesBadgesViewModule module) {
    this.module = module;
  }

  @Override
  public PendingQuestionnaresBadgeView get() {
    return Preconditions.checkNotNull(module.provideBadgeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a fresh factory around the module, typed as the Factory interface.
   */
  public static Factory<PendingQuestionnaresBadgeView> create(
      PendingQuestionnairesBadgesViewModule module) {
    return new PendingQuestionnairesBadgesViewModule_ProvideBadgeViewFactory(module);
  }
}
