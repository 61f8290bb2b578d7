/*
 * Shows the therapist questionnaire list limited to questionnaires not yet completed, and builds
 * its own dependency graph. The parent first reads the customer id from the extras. This class
 * then sets the presenter's completed flag to false. When a fill-in screen returns with the
 * fill-in request code and an OK result, the presenter is told the questionnaire was fulfilled.
 */
package com.ixneria.android.ui.questionnaires.view;

import android.content.Intent;

import com.ixneria.android.R;
import com.ixneria.android.common.constants.BundleConstants;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.questionnaires.DaggerPendingTherapistQuestionnaireViewComponent;
import com.ixneria.android.common.di.components.questionnaires.PendingTherapistQuestionnaireViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.QuestionnaireModule;
import com.ixneria.android.common.di.modules.views.questionnaires.PendingTherapistQuestionnaireViewModule;

public class PendingTherapistQuestionnairesActivity extends TherapistQuestionnairesActivity {



    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Builds the component from the application-wide graph plus questionnaire, presentation
        // and view modules, and stores it in the inherited component field. It then injects the
        // presenter and adapter into this activity. The cast reaches the inject method declared on
        // this specific component type.
        component = DaggerPendingTherapistQuestionnaireViewComponent.builder().applicationComponent(applicationComponent)
                .questionnaireModule(new QuestionnaireModule())
                .presentationModule(new PresentationModule(this))
                .pendingTherapistQuestionnaireViewModule(new PendingTherapistQuestionnaireViewModule(this))
                .build();
        ((PendingTherapistQuestionnaireViewComponent) component).inject(this);
    }

    @Override
    protected void setDataToPresenter(Intent intent) {
        // The parent call comes first so the presenter receives the customer id before the
        // completed flag is set.
        super.setDataToPresenter(intent);
        presenter.setCompleted(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Superclass handling runs first. Only the fill-in request code together with an OK result
        // reaches the presenter, so cancelled or unrelated results are ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        // questionnaire answered and confirmed
        if (requestCode == BundleConstants.REQUEST_CODE_FULFILL_QUESTIONNAIRE && resultCode == BundleConstants.RESULT_OK) {
            presenter.onQuestionnaireFulfilled();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.full_screen_recycler;
    }
}
