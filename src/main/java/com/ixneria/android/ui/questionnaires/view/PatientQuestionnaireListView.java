/*
 * The calls a presenter makes on a single questionnaire list: replace, append or clear its items,
 * turn on item clicks, and show or hide an empty-state message with a given title.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

import java.util.List;

public interface PatientQuestionnaireListView extends BaseView {
    void setQuestionnairesList(List<QuestionnaireViewModel> tests);

    void addQuestionnaire(QuestionnaireViewModel questionnaire);

    void clearList();

    void setupListClickListener();

    void showEmptyQuestionnairesList(String emptyListTitle);

    void hideEmptyQuestionnairesList();
}
