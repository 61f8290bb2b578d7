/*
 * Loads the answers of one sent questionnaire from the network and shows them under the
 * questionnaire's name and date. The three setters must run first: onStart reads the name for the
 * title, and onResume reads the id when it requests the answers. onResume registers this presenter
 * and the interactor on the event bus, then requests the answers and blocks the view. The result
 * or an error comes back as a bus event; either handler unblocks the view. onPause unregisters
 * both, and each later resume fetches the answers again.
 */
package com.ixneria.android.ui.questionnaires.presenter;

import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaireAnswers;
import com.ixneria.android.core.model.entities.questionnaires.answers.QuestionnaireAnswerEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnswersPresenter extends BaseViewPresenter<QuestionnaireAnswersView> {

    private QuestionnaireAnswersView view;
    private GetQuestionnaireAnswers getQuestionnaireAnswers;
    /**
     * Sent as the request id in getAnswers, so it must be set before onResume runs.
     */
    private String sendedQuestionnaireId;
    private String questionnaireName;

    /**
     * Shown in the header once answers arrive; it comes from the setter, not from the response.
     */
    private long questionnaireDate;

    public AnswersPresenter(EventBus interactorBus, Router router, ResourceManager resourceManager,
                            ChatReconnectionManager chatReconnectionManager, QuestionnaireAnswersView view, GetQuestionnaireAnswers getQuestionnaireAnswers) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.getQuestionnaireAnswers = getQuestionnaireAnswers;
    }

    @Override
    public void onStart() {
        view.setDisplayHomeAsUpEnabled(true);
        view.setTitle(questionnaireName);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Both registrations come before getAnswers so the subscriber methods are already on the
        // bus when the interactor posts its result.
        interactorBus.register(this);
        getQuestionnaireAnswers.register();
        getAnswers();
    }

    @Override
    public void onPause() {
        super.onPause();
        interactorBus.unregister(this);
        getQuestionnaireAnswers.unregister();
    }

    @Override
    public void onDestroy() {

    }


    public void getAnswers() {
        EntityRequest entityRequest = new EntityRequest();
        entityRequest.id = sendedQuestionnaireId;
        // Each resume runs this again with the network-only policy class, unlike the
        // cache-then-network policy the list presenter uses.
        entityRequest.cachePolicyClass = NetworkOnlyRequest.class;

        getQuestionnaireAnswers.execute(entityRequest);
        // The view stays blocked until onAnswersReceived or onError unblocks it.
        view.blockView();

    }


    @Subscribe
    public void onAnswersReceived(ResponseEvent<EntityResponse> responseEvent) {
        // Responses from other interactors on the shared bus are skipped by this identity check;
        // the cast expects this interactor's entity to be a QuestionnaireAnswerEntity.
        if (responseEvent.getInteractor() == getQuestionnaireAnswers) {
            QuestionnaireAnswerEntity entity = (QuestionnaireAnswerEntity) responseEvent.getResponse().entity;
            view.unBlockView();
            view.setHeaderDate(questionnaireDate);
            view.setAnswers(entity.getAnswers());

        }
    }

    @Subscribe
    public void onError(ErrorEvent errorEvent) {
        // This handler does not check which interactor failed, so any error event whose handler
        // reports an error unblocks the view and shows the generic dialog.
        if (errorEvent.getErrorHandler().hasError()) {
            view.unBlockView();
            view.showTextDialog(resourceManager.getGenericErrorTitle(), resourceManager.getGenericErrorDescription(), resourceManager.getDefaultNeutralDialogButton());
        }
    }

    public void setSendedQuestionnaireId(String id) {
        sendedQuestionnaireId = id;
    }

    public void setQuestionnaireName(String name) {
        questionnaireName = name;
    }

    public void setQuestionnaireDate(long questionnaireDate) {
        this.questionnaireDate = questionnaireDate;
    }
}
