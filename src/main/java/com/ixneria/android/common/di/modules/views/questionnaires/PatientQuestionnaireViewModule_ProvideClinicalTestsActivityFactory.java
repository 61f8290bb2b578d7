/*
 * Dagger factory that gets the patient questionnaires activity from the module. If the module
 * returns null, as it would if it was built with a null activity, get() throws a
 * NullPointerException with the message below.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatientQuestionnaireViewModule_ProvideClinicalTestsActivityFactory implements Factory<PatientQuestionnairesActivity> {
  private final PatientQuestionnaireViewModule module;

  public PatientQuestionnaireViewModule_ProvideClinicalTestsActivityFactory(PatientQuestionnaireViewModule module) {
    this.module = module;
  }

  @Override
  public PatientQuestionnairesActivity get() {
    return Preconditions.checkNotNull(
        module.provideClinicalTestsActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PatientQuestionnairesActivity> create(PatientQuestionnaireViewModule module) {
    return new PatientQuestionnaireViewModule_ProvideClinicalTestsActivityFactory(module);
  }
}
