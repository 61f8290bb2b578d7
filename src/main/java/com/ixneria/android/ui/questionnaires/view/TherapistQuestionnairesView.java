/*
 * Screen operations a presenter calls for therapist questionnaires: filling, appending to and
 * clearing the list, wiring item clicks, and switching between the empty and fulfilled
 * placeholders.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

import java.util.List;

public interface TherapistQuestionnairesView extends ToolBarView {
    void addQuestionnaire(QuestionnaireViewModel viewModel);

    void setupListClickListener();

    void setQuestionnairesList(List<QuestionnaireViewModel> viewModel);

    void showEmptyQuestionnairesList(String title);

    void showQuestionnairesFulfilled();

    void hideEmptyQuestionnairesList();

    void clearQuestionnairesList();

}
