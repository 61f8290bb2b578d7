/*
 * Dagger factory that returns the patient questionnaires activity typed as its view interface.
 * Because the module holds only that one activity, this factory and the activity factory hand out
 * the same object, and a null activity raises a NullPointerException here.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatientQuestionnaireViewModule_ProvideClinicalTestsViewFactory implements Factory<PatientQuestionnairesView> {
  private final PatientQuestionnaireViewModule module;

  public PatientQuestionnaireViewModule_ProvideClinicalTestsViewFactory(PatientQuestionnaireViewModule module) {
    this.module = module;
  }

  @Override
  public PatientQuestionnairesView get() {
    return Preconditions.checkNotNull(
        module.provideClinicalTestsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PatientQuestionnairesView> create(PatientQuestionnaireViewModule module) {
    return new PatientQuestionnaireViewModule_ProvideClinicalTestsViewFactory(module);
  }
}
