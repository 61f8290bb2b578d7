/*
 * Builds the list of questionnaires that can be sent to one customer, and sends the one that is
 * picked. On each resume it clears two stored results and fires two network-only requests on the
 * shared interactor bus: one for the customer's uncompleted sent questionnaires and one for the
 * visible patient-about-patient questionnaires. A single subscriber tells the two responses apart
 * by interactor identity and stores each one. Only once both are present does it render the
 * available questionnaires minus those already pending. A click sends the chosen questionnaire to
 * the customer id given through setCustomerId.
 */
package com.ixneria.android.ui.questionnaires.presenter;

import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.questionnaires.GetAvailableQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.SendQuestionnaire;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireType;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesView;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SendQuestionnairesPresenter extends BaseViewPresenter<SendQuestionnairesView> {

    private SendQuestionnaire sendQuestionnaire;
    private GetAvailableQuestionnaires getAvailableQuestionnaires;
    private GetSendedQuestionnaires getSendedQuestionnaires;
    private SendQuestionnairesView view;
    /**
     * Questionnaire ids of the customer's sent but uncompleted questionnaires; null until the
     * sent-questionnaires response for the current resume arrives.
     */
    private List<String> pendingQuestionnaires;
    /**
     * Candidate questionnaires from the available-questionnaires request; null until that response
     * arrives.
     */
    private List<QuestionnaireEntity> allQuestionnaires;
    /**
     * Receiver of sent questionnaires and owner of the pending list; it is used as set, so
     * setCustomerId should run before onResume issues the requests.
     */
    private String customerId;

    public SendQuestionnairesPresenter(EventBus interactorBus, Router router, ResourceManager resourceManager, SendQuestionnaire sendQuestionnaire, GetAvailableQuestionnaires getAvailableQuestionnaires, GetSendedQuestionnaires getSendedQuestionnaires, SendQuestionnairesView view, ChatReconnectionManager chatReconnectionManager) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);

        this.sendQuestionnaire = sendQuestionnaire;
        this.getAvailableQuestionnaires = getAvailableQuestionnaires;
        this.getSendedQuestionnaires = getSendedQuestionnaires;
        this.view = view;
    }

    @Override
    public void onStart() {
        view.setDisplayHomeAsUpEnabled(true);
        view.setTitle(resourceManager.getSendTestTitle());
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering with the bus and the send interactor before the fetch lets the responses to
        // these requests reach onInteractorResponse.
        interactorBus.register(this);
        sendQuestionnaire.register();
        prepareQuestionnaireList();
    }

    private void prepareQuestionnaireList() {
        // Clearing both results first makes populateQuestionnaireViewList wait for fresh answers
        // to both new requests, whichever arrives first, instead of mixing in a result from an
        // earlier resume.
        pendingQuestionnaires = null;
        allQuestionnaires = null;
        getPendingQuestionnaires();
        getAllQuestionnaires();
    }

    private void getAllQuestionnaires() {
        EntityListRequest request = new EntityListRequest();
        // The filters ask for visible patient-about-patient questionnaires with trigger id "3";
        // every value travels as a string, so the boolean goes through String.valueOf.
        request.params.put(GetAvailableQuestionnaires.FilterParams.TYPE.toString(), QuestionnaireType.PATIENT_ABOUT_PATIENT.toString());
        request.params.put(GetAvailableQuestionnaires.FilterParams.VISIBLE.toString(), String.valueOf(true));
        request.params.put(GetAvailableQuestionnaires.FilterParams.TRIGGER_ID.toString(), "3");
        // NetworkOnlyRequest makes the list reflect the server on every resume rather than a
        // cached copy.
        request.cachePolicyClass = NetworkOnlyRequest.class;
        getAvailableQuestionnaires.execute(request);
    }

    private void getPendingQuestionnaires() {
        GetSendedQuestionnaires.Request request = new GetSendedQuestionnaires.Request();
        // Only uncompleted sent questionnaires count as pending, so one the customer has already
        // completed stays available to send again.
        request.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(), String.valueOf(false));
        request.cachePolicyClass = NetworkOnlyRequest.class;
        request.userId = customerId;
        getSendedQuestionnaires.execute(request);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityListResponse> response) {
        // Both interactors post the same ResponseEvent<EntityListResponse> type, so the source is
        // matched by reference against the injected instances; responses from any other interactor
        // fall through both branches.
        if (response.getInteractor() == getAvailableQuestionnaires) {
            allQuestionnaires = response.getResponse().entities;
            populateQuestionnaireViewList();
        } else if (response.getInteractor() == getSendedQuestionnaires) {
            // Only the questionnaire ids are kept, since they are all that
            // removePendingQuestionnaires compares against.
            pendingQuestionnaires = getListIds(response.getResponse().entities);
            populateQuestionnaireViewList();
        }

    }

    /**
     * Maps each sent entry to the id of its questionnaire, keeping order and duplicates; an empty
     * input gives an empty list.
     */
    private List<String> getListIds(List<SendedQuestionnaireEntity> sendedQuestionnaireEntityList) {
        List<String> ids = new ArrayList<>();
        for (SendedQuestionnaireEntity entity : sendedQuestionnaireEntityList) {
            ids.add(entity.getQuestionnaireId());
        }
        return ids;
    }

    private void populateQuestionnaireViewList() {
        // Renders only when both results are in; an empty available list leaves the view
        // untouched, without showing the empty message.
        if (pendingQuestionnaires != null && allQuestionnaires != null && !allQuestionnaires.isEmpty()) {
            populateWith(allQuestionnaires);
        }
    }

    /**
     * Example: available A, B, C with pending ids [B] yields view models for A and C, each built
     * with false as its second argument.
     */
    private void populateWith(List<QuestionnaireEntity> allQuestionnaireEntityList) {
        List<QuestionnaireViewModel> questionnaireViewModels = new ArrayList<>();
        List<QuestionnaireEntity> validQuestionnaires = removePendingQuestionnaires(allQuestionnaireEntityList);
        for (QuestionnaireEntity entity: validQuestionnaires) {
            questionnaireViewModels.add(new QuestionnaireViewModel(entity, false));
        }
        toggleEmptyQuestionnairesMessageVisibility(questionnaireViewModels);
        view.setQuestionnaires(questionnaireViewModels);
    }

    /**
     * The empty message appears when every available questionnaire is already pending for this
     * customer.
     */
    private void toggleEmptyQuestionnairesMessageVisibility(List<QuestionnaireViewModel> questionnaireList) {
        if(questionnaireList.size() > 0) {
            view.hideEmptyQuestionnairesList();
        } else {
            view.showEmptyQuestionnairesList(resourceManager.getNoQuestionnaires());
        }
    }

    /**
     * Keeps input order; matching uses List.contains, so any questionnaire whose id equals a
     * pending id is dropped.
     */
    private List<QuestionnaireEntity> removePendingQuestionnaires(List<QuestionnaireEntity> allQuestionnaireEntityList) {
        List<QuestionnaireEntity> validQuestionnairesEntityList = new ArrayList<>();
        for (QuestionnaireEntity questionnaire: allQuestionnaireEntityList) {
            if (!pendingQuestionnaires.contains(questionnaire.getId()))
                validQuestionnairesEntityList.add(questionnaire);
        }
        return validQuestionnairesEntityList;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here mirrors onResume, so a response posted while paused is not delivered
        // to this presenter.
        interactorBus.unregister(this);
        sendQuestionnaire.unregister();
    }

    @Override
    public void onDestroy() {
    }

    public void onClickTest(String id) {
        sendQuestionnaireToCustomer(id);
    }

    /**
     * Sends the questionnaire with this id to customerId over the network only; nothing here
     * reloads the list afterwards, which happens on the next onResume.
     */
    private void sendQuestionnaireToCustomer(String id) {
        SendQuestionnaire.Request request = new SendQuestionnaire.Request();
        request.cachePolicyClass = NetworkOnlyRequest.class;
        request.userReceiverId = customerId;
        request.questionnaireId = id;
        sendQuestionnaire.execute(request);
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
