/*
 * Declares the activity-scoped injector for QuestionnaireAnswersActivity. It builds on
 * ApplicationComponent and the presentation, questionnaire and answers view modules.
 */
package com.ixneria.android.common.di.components.questionnaires;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.QuestionnaireAnswersViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {PresentationModule.class, QuestionnaireModule.class, QuestionnaireAnswersViewModule.class}
)
public interface QuestionnaireAnswersViewComponent extends DiComponent {

  // Called by the activity on a built component to fill its injectable members.
  void inject(QuestionnaireAnswersActivity activity);

}
