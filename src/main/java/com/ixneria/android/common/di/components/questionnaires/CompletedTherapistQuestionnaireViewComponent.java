/*
 * Declares the per-activity component that depends on ApplicationComponent and takes its bindings
 * from the presentation, questionnaire and completed-questionnaire view modules. Its single method
 * injects a CompletedTherapistQuestionnairesActivity.
 */
package com.ixneria.android.common.di.components.questionnaires;

import com.ixneria.android.common.di.DiComponent;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.CompletedTherapistQuestionnaireViewModule;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.ui.questionnaires.view.CompletedTherapistQuestionnairesActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {PresentationModule.class,
                QuestionnaireModule.class,
                CompletedTherapistQuestionnaireViewModule.class})
public interface CompletedTherapistQuestionnaireViewComponent extends DiComponent {

    // The implementing class fills the activity's presenter and questionnaire adapter from those
    // bindings.
    void inject(CompletedTherapistQuestionnairesActivity fragment);
}
