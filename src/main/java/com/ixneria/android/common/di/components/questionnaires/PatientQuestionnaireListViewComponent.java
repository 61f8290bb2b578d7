/*
 * Declares the fragment-scoped injector for the patient questionnaire list. It combines
 * ApplicationComponent objects with the presentation, questionnaire and list-view modules, and its
 * inject method fills a PatientQuestionnaireListFragment.
 */
package com.ixneria.android.common.di.components.questionnaires;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.PatientQuestionnaireListViewModule;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListFragment;

import dagger.Component;

/**
 * Scoped with PerFragment, unlike its activity-scoped siblings, so module bindings with that scope
 * live as long as one component instance.
 */
@PerFragment
@Component(
  dependencies = ApplicationComponent.class,
  modules = {PresentationModule.class, QuestionnaireModule.class, PatientQuestionnaireListViewModule.class}
)
public interface PatientQuestionnaireListViewComponent extends DiComponent {

  void inject(PatientQuestionnaireListFragment questionnariesSendedFragment);

}
