/*
 * Dagger factory that returns the pending therapist questionnaires activity held by the module,
 * the same object the view factory hands out under the view interface. If the module was built
 * with a null activity, get() throws a NullPointerException with the message below instead of
 * returning null.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.PendingTherapistQuestionnairesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingTherapistQuestionnaireViewModule_ProvideClinicalTestsActivityFactory implements Factory<PendingTherapistQuestionnairesActivity> {
  private final PendingTherapistQuestionnaireViewModule module;

  public PendingTherapistQuestionnaireViewModule_ProvideClinicalTestsActivityFactory(PendingTherapistQuestionnaireViewModule module) {
    this.module = module;
  }

  @Override
  public PendingTherapistQuestionnairesActivity get() {
    return Preconditions.checkNotNull(
        module.provideClinicalTestsActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PendingTherapistQuestionnairesActivity> create(
      PendingTherapistQuestionnaireViewModule module) {
    return new PendingTherapistQuestionnaireViewModule_ProvideClinicalTestsActivityFactory(module);
  }
}
