/*
 * Callbacks through which a presenter pushes the answer list and the header date onto the screen,
 * on top of toolbar behaviour.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.core.model.entities.questionnaires.answers.Answer;
import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;

import java.util.List;

public interface QuestionnaireAnswersView extends ToolBarView {

    void setAnswers(List<Answer> answers);

    void setHeaderDate(long date);
}
