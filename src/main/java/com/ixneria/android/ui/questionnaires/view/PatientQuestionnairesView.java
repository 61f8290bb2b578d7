/*
 * What the patient questionnaires presenter can ask of its screen: hide the send button, order the
 * pending and completed tabs, retitle a tab by position, and confirm a fulfilled questionnaire.
 */
package com.ixneria.android.ui.questionnaires.view;

import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;

public interface PatientQuestionnairesView extends ToolBarView {
    void hideSendTestButton();

    void setSectionsInOrder(boolean pendingFirst);

    void updateSectionTitle(String title, int sectionNumber);

    void showQuestionnairesFulfilled();
}
