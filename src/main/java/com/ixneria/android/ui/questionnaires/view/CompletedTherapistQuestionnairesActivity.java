/*
 * Specialises the therapist questionnaires screen for completed questionnaires. It uses its own
 * layout and Dagger component, marks the shared presenter as completed once the parent has passed
 * on the intent data, and forwards the answer button and the fulfilment result to that presenter.
 * The inherited presenter field is only set once the component injects this activity.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.content.Intent;

import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.common.constants.BundleConstants;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.questionnaires.CompletedTherapistQuestionnaireViewComponent;
import com.ixneria.android.common.di.components.questionnaires.DaggerCompletedTherapistQuestionnaireViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.CompletedTherapistQuestionnaireViewModule;

public class CompletedTherapistQuestionnairesActivity extends TherapistQuestionnairesActivity {

    @Override protected int getLayoutResourceId() {
        return R.layout.activity_completed_therapist_questionnaires;
    }

    @Override protected void setupComponent(ApplicationComponent applicationComponent) {
        // The component is kept in the inherited field and then cast back to its concrete type,
        // which gives access to the inject method for this activity.
        component = DaggerCompletedTherapistQuestionnaireViewComponent.builder()
                .applicationComponent(applicationComponent)
                .questionnaireModule(new QuestionnaireModule())
                .presentationModule(new PresentationModule(this))
                .completedTherapistQuestionnaireViewModule(
                        new CompletedTherapistQuestionnaireViewModule(this))
                .build();
        ((CompletedTherapistQuestionnaireViewComponent) component).inject(this);
    }

    @Override protected void setDataToPresenter(Intent intent) {
        // The parent runs first, so the completed flag is set after the parent's intent data has
        // reached the presenter.
        super.setDataToPresenter(intent);
        presenter.setCompleted(true);
    }

    @OnClick(R.id.answerQuestionnaire)
    public void onClickDoQuestionnaire() {
        presenter.onClickDoQuestionnaire();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter is told only when the fulfil-questionnaire request comes back with
        // RESULT_OK. Any other request or result code gets just the base handling.
        if (requestCode == BundleConstants.REQUEST_CODE_FULFILL_QUESTIONNAIRE && resultCode == BundleConstants.RESULT_OK) {
            presenter.onQuestionnaireFulfilled();
        }
    }
}
