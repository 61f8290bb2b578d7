/*
 * Dagger factory that returns the module's activity typed as the therapist view interface, which
 * the presenter binding receives as its view. get() calls the module each time and throws a
 * NullPointerException with the message below on a null result.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.TherapistQuestionnairesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingTherapistQuestionnaireViewModule_ProvideClinicalTestsViewFactory
    implements Factory<TherapistQuestionnairesView> {
  private final PendingTherapistQuestionnaireViewModule module;

  public PendingTherapistQuestionnaireViewModule_ProvideClinicalTestsViewFactory(
      PendingTherapistQuestionnaireViewModule module) {
    this.module = module;
  }

  @Override
  public TherapistQuestionnairesView get() {
    return Preconditions.checkNotNull(
        module.provideClinicalTestsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TherapistQuestionnairesView> create(
      PendingTherapistQuestionnaireViewModule module) {
    return new PendingTherapistQuestionnaireViewModule_ProvideClinicalTestsViewFactory(module);
  }
}
