/*
 * Keeps a count badge on a customer avatar for the selected patient. The count is the logged-in
 * therapist's open therapist-about-patient questionnaires plus the contracts the therapist has not
 * yet signed. Both lists are first loaded through two interactors whose answers arrive on the
 * event bus. Four real-time streams then add or remove single entries, and every list change is
 * followed by updateBadgeNumber, which pushes the sum to the view. onAttachView registers
 * everything, onDetachView undoes it, and setPatientId reloads whenever the patient changes.
 */
package com.ixneria.android.ui.chat.badge.presenter;

import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireType;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgePresenter;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CustomerAvatarBadgePresenter extends NotificationBadgePresenter {

    private NotificationBadgeView view;

    /**
     * Stays null until setPatientId is called; while it is null, the loads and the questionnaire
     * stream filters reject everything.
     */
    private String patientId;
    private UserEntity loggedUser;

    private GetSendedQuestionnaires getQuestionnaires;
    /**
     * Written both by the bulk responses and by the real-time subscribers; the badge is always the
     * sum of this list and contracts.
     */
    private List<SendedQuestionnaireEntity> pendingQuestionnaires;

    private GetContractList getContractList;
    private List<ContractEntity> contracts;

    private NewQuestionnaireRealTimeController newQuestionnaireRealTimeController;
    private Subscription newQuestionnairesSubscription;
    private AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController;
    private Subscription answeredQuestionnairesSubscription;

    private ContractsSignedRealTimeController signedContractRTController;
    private Subscription signedContractSubscription;
    private ContractsSentRealTimeController sentContractRTContoller;
    private Subscription sentContractSubscription;

    public CustomerAvatarBadgePresenter(EventBus interactorBus, ResourceManager resourceManager,
                                        NotificationBadgeView view, GetSendedQuestionnaires getQuestionnaires,
                                        GetContractList getContractList, GetUserMe getLoggedUser,
                                        NewQuestionnaireRealTimeController newQuestionnaireRealTimeController,
                                        AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController,
                                        ContractsSignedRealTimeController signedContractRTController,
                                        ContractsSentRealTimeController sentContractRTContoller) {
        super(interactorBus, resourceManager);
        this.view = view;
        this.getQuestionnaires = getQuestionnaires;
        this.getContractList = getContractList;
        this.newQuestionnaireRealTimeController = newQuestionnaireRealTimeController;
        this.answeredQuestionnaireRealTimeController = answeredQuestionnaireRealTimeController;
        this.signedContractRTController = signedContractRTController;
        this.sentContractRTContoller = sentContractRTContoller;

        // The user is fetched once here, and every later role and id check uses this value.
        this.loggedUser = getLoggedUser(getLoggedUser);
        pendingQuestionnaires = new ArrayList<>();
        contracts = new ArrayList<>();
    }

    @Override
    public void onAttachView() {
        interactorBus.register(this);
        getQuestionnaires.register();
        getContractList.register();
        // The badge is hidden at once for a non-therapist, and the two loads below return early
        // for that role.
        if (!loggedUser.getRole().isTherapist()) view.hide();
        // If no patient is set yet, these calls do nothing; setPatientId repeats them once the id
        // is known.
        getPendingQuestionnaires();
        getContracts();
        subscribeToRealTimeControllers();
    }

    private void getContracts() {
        if (loggedUser != null && loggedUser.getRole().isTherapist() && patientId != null)
            getTherapistContracts();
    }

    private void getTherapistContracts() {
        EntityListRequest getListRequest = new EntityListRequest();
        // Asks only for contracts where the patient is the contractor and the logged-in user is
        // the contracted party.
        getListRequest.params.put(GetContractList.FilterParams.CONTRACTOR_ID.toString(), patientId);
        getListRequest.params.put(GetContractList.FilterParams.CONTRACTED_ID.toString(), loggedUser.getId());
        getListRequest.cachePolicyClass = NetworkThenCacheRequest.class;
        getContractList.execute(getListRequest);
    }

    private void getPendingQuestionnaires() {
        if (loggedUser != null && loggedUser.getRole().isTherapist() && patientId != null)
            getTherapistPendingQuestionnaires();
    }

    private void getTherapistPendingQuestionnaires() {
        GetSendedQuestionnaires.Request getRequest = new GetSendedQuestionnaires.Request();
        // Filters to incomplete therapist-about-patient questionnaires sent by the logged-in user
        // about the current patient.
        getRequest.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(),
                String.valueOf(false));
        getRequest.params.put(GetSendedQuestionnaires.FilterParams.TYPE.toString(),
                QuestionnaireType.THERAPIST_ABOUT_PATIENT.toString());
        getRequest.cachePolicyClass = NetworkThenCacheRequest.class;
        getRequest.userId = loggedUser.getId();
        getRequest.params.put(GetSendedQuestionnaires.FilterParams.ABOUT_ID.toString(), patientId);

        getQuestionnaires.execute(getRequest);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityListResponse> response) {
        // The response is routed by comparing the interactor instance. An EntityListResponse from
        // any other interactor matches neither branch but still triggers a recount.
        if (response.getInteractor() == getQuestionnaires) {
            // Both lists are replaced wholesale; only unsigned contracts are kept from the
            // contract response.
            replaceAllQuestionnaires(pendingQuestionnaires, response.getResponse().entities);
        }
        if (response.getInteractor() == getContractList) {
            // Because the list is empty after clear, removeSignedContract matches nothing, so only
            // unsigned contracts are added and repeated ids are skipped. For example, a response
            // of [A unsigned, B signed, A unsigned] leaves [A].
            contracts.clear();
            updateContractList(response.getResponse().entities);
        }
        updateBadgeNumber();
    }

    private void replaceAllQuestionnaires(List<SendedQuestionnaireEntity> endList,
                                          List<SendedQuestionnaireEntity> newList) {
        endList.clear();
        endList.addAll(newList);
    }

    private void updateBadgeNumber() {
        // For example, 2 pending questionnaires and 1 unsigned contract show 3. A sum of 0 resets
        // the number and hides the badge.
        int resultSum = pendingQuestionnaires.size() + contracts.size();
        if (resultSum > 0) {
            view.setNumber(resultSum);
            view.show();
        } else {
            view.setNumber(0);
            view.hide();
        }
    }

    private void subscribeToRealTimeControllers() {
        // patientId is read on each emission, so a patient change applies here without
        // resubscribing. The first filter keeps items sent by the logged-in user about this
        // patient, and the second checks role and type.
        newQuestionnairesSubscription = newQuestionnaireRealTimeController.getObservable()
                .filter(entity -> (entity.getWhoId().equals(loggedUser.getId()) && (patientId != null && entity.getAboutId().equals(patientId))))
                .filter(entity -> shouldKeepNewQuestionnaire(entity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getQuestionnaireSubscriber());

        // Answered questionnaires go to the same subscriber, where the completed flag turns the
        // event into a removal.
        answeredQuestionnairesSubscription = answeredQuestionnaireRealTimeController.getObservable()
                .filter(entity -> (entity.getWhoId().equals(loggedUser.getId()) && (patientId != null && entity.getAboutId().equals(patientId))))
                .filter(entity -> shouldKeepNewQuestionnaire(entity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getQuestionnaireSubscriber());

        // Keeps contract events between the logged-in user, as the contracted party, and the
        // current patient.
        sentContractSubscription = sentContractRTContoller.getObservable()
                .filter(entity -> entity.getContractedId().equals(loggedUser.getId()) && entity.getContractorId().equals(patientId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSentContractSubscriber());

        // Signed events reuse the sent subscriber, and updateContractList uses the signed flag to
        // choose between removing and adding.
        signedContractSubscription = signedContractRTController.getObservable()
                .filter(entity -> entity.getContractedId().equals(loggedUser.getId()) && entity.getContractorId().equals(patientId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSentContractSubscriber());
    }

    private Subscriber<ContractEntity> getSentContractSubscriber() {
        return new Subscriber<ContractEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ContractEntity contract) {
                // Redraws only when the list actually changed, so repeated or irrelevant events
                // cost nothing.
                if (CustomerAvatarBadgePresenter.this.updateContractList(contract))
                    updateBadgeNumber();
            }
        };
    }

    /**
     * A non-therapist accepts no questionnaire, so both questionnaire streams are empty for such
     * users.
     */
    private boolean shouldKeepNewQuestionnaire(SendedQuestionnaireEntity entity) {
        if (loggedUser.getRole().isTherapist()) {
            return therapistShouldReceiveQuestionnaire(entity);
        }
        return false;
    }

    private boolean therapistShouldReceiveQuestionnaire(SendedQuestionnaireEntity entity) {
        return entity.getType() == QuestionnaireType.THERAPIST_ABOUT_PATIENT;
    }

    private Subscriber<SendedQuestionnaireEntity> getQuestionnaireSubscriber() {
        return new Subscriber<SendedQuestionnaireEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SendedQuestionnaireEntity questionnaire) {
                if (CustomerAvatarBadgePresenter.this.updatePendingQuestionnairesList(questionnaire))
                    updateBadgeNumber();
            }
        };
    }

    /**
     * Returns true only when the list changed, so the badge is redrawn only then. A completed
     * questionnaire removes the matching entry. An open one not yet in the list is appended. A
     * completed one not in the list is ignored.
     */
    private boolean updatePendingQuestionnairesList(SendedQuestionnaireEntity questionnaire) {
        // Searches linearly by id. For example, a completed event for an id at index 2 removes
        // that entry and returns true.
        for (int i = 0; i < pendingQuestionnaires.size(); i++) {
            if (pendingQuestionnaires.get(i).getId().equals(questionnaire.getId())) {
                if (!questionnaire.isCompleted()) return false;
                pendingQuestionnaires.remove(i);
                return true;
            }
        }
        if (!questionnaire.isCompleted()) {
            pendingQuestionnaires.add(questionnaire);
            return true;
        }
        return false;
    }

    private boolean updateContractList(List<ContractEntity> newContracts) {
        boolean hasBeenUpdated = false;
        for (ContractEntity contract : newContracts) {
            // updateContractList is called before the || so that it runs for every contract. With
            // the operands reversed, short-circuiting would skip all contracts after the first
            // change.
            hasBeenUpdated = updateContractList(contract) || hasBeenUpdated;
        }
        return hasBeenUpdated;
    }

    private boolean updateContractList(ContractEntity contract) {
        // Short-circuits. A signed contract already in the list is removed, and otherwise an
        // unsigned one is added. A signed contract that is absent, or an unsigned one already
        // present, leaves the list unchanged and returns false.
        return removeSignedContract(contract) || addUnsignedContract(contract);
    }

    private boolean addUnsignedContract(ContractEntity contract) {
        if (!contract.isSignedByContracted()) {
            for (ContractEntity existing : contracts)
                if (existing.getId().equals(contract.getId())) return false;
            contracts.add(contract);
            return true;
        }
        return false;
    }

    private boolean removeSignedContract(ContractEntity contract) {
        boolean isRemoved = false;
        for (int i = 0; i < contracts.size(); i++) {
            // An entry is removed only if the incoming version is signed; an unsigned update for a
            // listed id leaves the old entry in place.
            if (contracts.get(i).getId().equals(contract.getId()) && contract.isSignedByContracted()) {
                contracts.remove(i);
                isRemoved = true;
                break;
            }
        }
        return isRemoved;
    }

    @Override
    public void onDetachView() {
        // Mirrors onAttachView so no bus events or stream items reach a detached view.
        interactorBus.unregister(this);
        getQuestionnaires.unregister();
        getContractList.unregister();
        unsubscribeRealTimeControllers();
    }

    private void unsubscribeRealTimeControllers() {
        // A subscription is still null if the view was never attached, which these checks allow
        // for.
        if (newQuestionnairesSubscription != null && !newQuestionnairesSubscription.isUnsubscribed())
            newQuestionnairesSubscription.unsubscribe();
        if (answeredQuestionnairesSubscription != null && !answeredQuestionnairesSubscription.isUnsubscribed())
            answeredQuestionnairesSubscription.unsubscribe();
        if (sentContractSubscription != null && !sentContractSubscription.isUnsubscribed())
            sentContractSubscription.unsubscribe();
        if (signedContractSubscription != null && !signedContractSubscription.isUnsubscribed())
            signedContractSubscription.unsubscribe();
    }

    /**
     * Reloads for the new patient. The questionnaire list is replaced and the contract list
     * cleared only when each response arrives, so the old counts show until then.
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
        getPendingQuestionnaires();
        getContracts();
    }
}
