/*
 * Declares the activity-scoped injector for PendingTherapistQuestionnairesActivity. It combines
 * ApplicationComponent objects with the presentation and questionnaire modules and the
 * pending-therapist view module.
 */
package com.ixneria.android.common.di.components.questionnaires;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.PendingTherapistQuestionnaireViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.questionnaires.view.PendingTherapistQuestionnairesActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {PresentationModule.class, QuestionnaireModule.class, PendingTherapistQuestionnaireViewModule.class}
)
public interface PendingTherapistQuestionnaireViewComponent extends DiComponent {

  // This is the only injection target; members are filled in only when the activity calls this
  // method on a built component.
  void inject(PendingTherapistQuestionnairesActivity patientQuestionnaireSendMessageActivity);

}
