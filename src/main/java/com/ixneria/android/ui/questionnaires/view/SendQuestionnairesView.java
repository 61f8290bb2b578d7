/*
 * The contract the send-questionnaires screen fulfils for its presenter: replace the list, show a
 * placeholder with a message, or hide it again. Toolbar behaviour comes from ToolBarView.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

import java.util.List;

public interface SendQuestionnairesView extends ToolBarView {

    void setQuestionnaires(List<QuestionnaireViewModel> questionnaires);

    void showEmptyQuestionnairesList(String message);

    void hideEmptyQuestionnairesList();

}
