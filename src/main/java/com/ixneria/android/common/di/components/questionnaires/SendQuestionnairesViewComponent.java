/*
 * Declares the activity-scoped injector for SendQuestionnairesActivity.
 * DaggerSendQuestionnairesViewComponent implements it and requires PresentationModule,
 * SendQuestionnaireViewModule and ApplicationComponent, while QuestionnaireModule falls back to a
 * default.
 */
package com.ixneria.android.common.di.components.questionnaires;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.SendQuestionnaireViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {PresentationModule.class, QuestionnaireModule.class, SendQuestionnaireViewModule.class}
)
public interface SendQuestionnairesViewComponent extends DiComponent {

  // Sets the activity's presenter and questionnaires adapter, both cached per component instance.
  void inject(SendQuestionnairesActivity sendQuestionnairesActivity);

}
