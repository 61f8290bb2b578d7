/*
 * Declares the activity-scoped injector for PatientQuestionnairesActivity. It draws on
 * ApplicationComponent plus the presentation, questionnaire and patient-questionnaire view
 * modules.
 */
package com.ixneria.android.common.di.components.questionnaires;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {PresentationModule.class, QuestionnaireModule.class, PatientQuestionnaireViewModule.class}
)
public interface PatientQuestionnaireViewComponent extends DiComponent {

  // The activity must build this component and call inject before it uses any injected member.
  void inject(PatientQuestionnairesActivity patientQuestionnairesActivity);

}
