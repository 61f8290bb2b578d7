/*
 * Sets up the screen that hosts a user's questionnaire sections: the title, the section order and
 * the send button depend on whether the logged user is a client. onStart sets the title and passes
 * the pending-first flag to the view, and onResume hides the send button for clients. A send click
 * opens the send screen for the receiver id given through the setter.
 */
package com.ixneria.android.ui.questionnaires.presenter;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesView;

import org.greenrobot.eventbus.EventBus;

public class PatientQuestionnairesPresenter extends BaseViewPresenter<PatientQuestionnairesView> {


    private final PatientQuestionnairesView view;
    private final UserEntity loggedUser;
    /**
     * Passed to the router on a send click; it stays null unless the setter runs first.
     */
    private String questionnaireReceiverUserId;

    public PatientQuestionnairesPresenter(EventBus interactorBus, Router router, ResourceManager resourceManager, KeychainProvider keychainProvider,
                                          PatientQuestionnairesView view, ChatReconnectionManager chatReconnectionManager) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.loggedUser = (UserEntity) keychainProvider.getLoggedUser().entity;
        this.view = view;
    }

    @Override
    public void onStart() {
        view.setDisplayHomeAsUpEnabled(true);
        // Any role other than client, not only a therapist, gets the therapist-to-patient title.
        String title = loggedUser.getRole().isClient() ? resourceManager.getMyTestsTitle() : resourceManager.getTherapistToPatientQuestionnairesTitle();
        view.setTitle(title);

        view.setSectionsInOrder(isPendingFirst());
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (loggedUser.getRole().isClient()) {
            // Runs on each resume; only clients have the send button hidden here.
            view.hideSendTestButton();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {

    }

    public void setQuestionnaireReceiverUserId(String id) {
        questionnaireReceiverUserId = id;
    }

    private boolean isPendingFirst() {
        // True only for clients, so only their pending section comes first.
        return loggedUser.getRole().isClient();
    }

    public void onClickSendTest() {
        router.openSendQuestionnaire(questionnaireReceiverUserId);
    }

    public void onQuestionnaireFulfilled() {
        // This only tells the view to show its fulfilled state; no data is reloaded here.
        view.showQuestionnairesFulfilled();
    }
}
