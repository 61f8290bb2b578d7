/*
 * Keeps a notification badge count made of the logged user's uncompleted questionnaires plus
 * contracts that the contracted party has signed but the contractor has not. onAttachView
 * registers on the interactor event bus, sends network-then-cache requests whose results come back
 * through onInteractorResponse, and subscribes to four real-time streams whose items patch the
 * same lists one entity at a time. Both paths share the four lists and end in updateBadgeNumber,
 * which sums their sizes. onDetachView undoes the registrations and subscriptions and needs
 * onAttachView to have run first, because it reads the subscription fields that onAttachView sets.
 */
package com.ixneria.android.ui.chat.badge.presenter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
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

public class SettingsMenuItemBadgePresenter extends NotificationBadgePresenter {

    private NotificationBadgeView view;

    private GetSendedQuestionnaires getQuestionnaires;
    private GetContractList getContractList;
    private GetUserMe getUserMe;

    /**
     * Each field holds the request whose generated code identifies its response, since all three
     * questionnaire requests share one interactor. A field stays null when its request is never
     * sent for the user's role, and the expecting methods then never match.
     */
    private GetSendedQuestionnaires.Request therapistRequest;
    private GetSendedQuestionnaires.Request patientAboutPatientRequest;
    private GetSendedQuestionnaires.Request patientAboutTherapistRequest;

    private NewQuestionnaireRealTimeController newQuestionnaireRealTimeController;
    private AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController;
    private ContractsSignedRealTimeController signedContractRTController;
    private ContractsSentRealTimeController sentContractRTContoller;

    private Subscription signedContractSubscription;
    private Subscription answeredQuestionnairesSubscription;
    private Subscription newQuestionnairesSubscription;
    private Subscription sentContractSubscription;

    private UserEntity loggedUser;

    /**
     * The lists are created empty in the constructor and never reassigned, so the badge reads 0
     * until a response or real-time item arrives. replaceAll keeps these same instances.
     */
    private List<SendedQuestionnaireEntity> therapistsPendingQuestionnaires;
    private List<SendedQuestionnaireEntity> patientAboutTherapistPendingQuestionnaires;
    private List<SendedQuestionnaireEntity> patientAboutPatientPendingQuestionnaires;
    private List<ContractEntity> contracts;

    public SettingsMenuItemBadgePresenter(
            EventBus interactorBus,
            ResourceManager resourceManager,
            NotificationBadgeView view,
            GetSendedQuestionnaires getQuestionnaires,
            GetContractList getContractList,
            GetUserMe getUserMe,
            NewQuestionnaireRealTimeController newQuestionnaireRealTimeController,
            AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController,
            ContractsSignedRealTimeController signedContractRTController,
            ContractsSentRealTimeController sentContractRTContoller
    ) {
        super(interactorBus, resourceManager);

        this.view = view;
        this.getQuestionnaires = getQuestionnaires;
        this.getContractList = getContractList;
        this.getUserMe = getUserMe;
        this.newQuestionnaireRealTimeController = newQuestionnaireRealTimeController;
        this.answeredQuestionnaireRealTimeController = answeredQuestionnaireRealTimeController;
        this.signedContractRTController = signedContractRTController;
        this.sentContractRTContoller = sentContractRTContoller;

        // The user is read once, here. The fetch methods guard against null, but the real-time
        // filters and the questionnaire helpers call loggedUser directly, so those paths need a
        // non-null user.
        loggedUser = getLoggedUser(getUserMe);

        therapistsPendingQuestionnaires = new ArrayList<>();
        patientAboutTherapistPendingQuestionnaires = new ArrayList<>();
        patientAboutPatientPendingQuestionnaires = new ArrayList<>();
        contracts = new ArrayList<>();

    }

    @Override
    public void onAttachView() {
        // Registering on the bus before the requests are executed means the presenter is already
        // subscribed when their responses are posted.
        interactorBus.register(this);

        // The interactors are registered before execute is called, and they are unregistered again
        // in onDetachView.
        getQuestionnaires.register();
        getContractList.register();

        getPendingQuestionnaires();
        getContracts();

        subscribeToRealTimeControllers();
    }

    /**
     * Contracts are fetched only for the client role and only where the logged user is the
     * contractor. Any exception, including one from getRole, is logged to Crashlytics instead of
     * thrown, so onAttachView still goes on to subscribe to the streams.
     */
    private void getContracts() {
        try {
            if (loggedUser != null && loggedUser.getRole().isClient()) {
                EntityListRequest request = new EntityListRequest();
                request.params.put(GetContractList.FilterParams.CONTRACTOR_ID.toString(), loggedUser.getId());
                request.cachePolicyClass = NetworkThenCacheRequest.class;
                getContractList.execute(request);
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log("W/TAG:" + getClass().getSimpleName() + "reading user role");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A client sends two requests, one per patient questionnaire type, and a therapist sends one.
     * A null user or any other role sends none, which leaves those lists empty.
     */
    private void getPendingQuestionnaires() {
        try {
            if (loggedUser != null && loggedUser.getRole().isClient()) {
                getPatientPendingQuestionnaires();
            } else if (loggedUser != null && loggedUser.getRole().isTherapist()) {
                getTherapistPendingQuestionnaires();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("W/TAG:"+getClass().getSimpleName() +"eading user role");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void getPatientPendingQuestionnaires() {
        patientAboutPatientRequest = getPatientQuestionnairesRequest(QuestionnaireType.PATIENT_ABOUT_PATIENT);
        getQuestionnaires.execute(patientAboutPatientRequest);

        patientAboutTherapistRequest = getPatientQuestionnairesRequest(QuestionnaireType.PATIENT_ABOUT_THERAPIST);
        getQuestionnaires.execute(patientAboutTherapistRequest);
    }

    /**
     * The request asks for questionnaires of the given type that are not completed; the COMPLETED
     * filter is passed as the string form of false.
     */
    private GetSendedQuestionnaires.Request getPatientQuestionnairesRequest(QuestionnaireType type) {
        GetSendedQuestionnaires.Request request = new GetSendedQuestionnaires.Request();
        request.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(), String.valueOf(false));
        request.params.put(GetSendedQuestionnaires.FilterParams.TYPE.toString(), type.toString());
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.userId = loggedUser.getId();
        request.multipleSubscribers = true;
        // Each request gets its own generated code. onInteractorResponse compares this code with
        // event.code to decide which list the result replaces.
        request.code = GetSendedQuestionnaires.Request.generateRandomCode();
        return request;
    }

    private void getTherapistPendingQuestionnaires() {
        QuestionnaireType type = QuestionnaireType.THERAPIST_ABOUT_THERAPYCHAT;
        therapistRequest = new GetSendedQuestionnaires.Request();
        therapistRequest.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(), String.valueOf(false));
        therapistRequest.params.put(GetSendedQuestionnaires.FilterParams.TYPE.toString(), type.toString());
        therapistRequest.cachePolicyClass = NetworkThenCacheRequest.class;
        therapistRequest.userId = loggedUser.getId();
        therapistRequest.multipleSubscribers = true;
        therapistRequest.code = GetSendedQuestionnaires.Request.generateRandomCode();
        getQuestionnaires.execute(therapistRequest);
    }

    /**
     * Every list response on the bus passes through here and is told apart by the identity of its
     * interactor. A questionnaire result replaces a whole list, chosen by matching event.code
     * against the stored requests; an unmatched code changes nothing. Contract results are merged
     * one at a time, so contracts already in the list stay. The badge is recomputed after every
     * event, even one from another interactor.
     */
    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityListResponse> event) {
        if (event.getInteractor() == getQuestionnaires) {
            if (expectingTherapistQuestionnaires(event.code)) {
                replaceAll(therapistsPendingQuestionnaires, event.getResponse().entities);
            } else if (expectingPatientAboutPatientQuestionnaires(event.code)) {
                replaceAll(patientAboutPatientPendingQuestionnaires, event.getResponse().entities);
            } else if (expectingPatientAboutTherapistQuestionnaires(event.code)) {
                replaceAll(patientAboutTherapistPendingQuestionnaires, event.getResponse().entities);
            }
        }

        if (event.getInteractor() == getContractList) {
            // The response entities come typed generically, so they are cast to ContractEntity
            // here.
            for(ContractEntity entity : (List<ContractEntity>)event.getResponse().entities)
                updateContractList(entity);
        }

        updateBadgeNumber();

    }

    private boolean expectingTherapistQuestionnaires(int code) {
        return therapistRequest != null && therapistRequest.code == code;
    }

    private boolean expectingPatientAboutPatientQuestionnaires(int code) {
        return patientAboutPatientRequest != null && patientAboutPatientRequest.code == code;
    }

    private boolean expectingPatientAboutTherapistQuestionnaires(int code) {
        return patientAboutTherapistRequest != null && patientAboutTherapistRequest.code == code;
    }

    /**
     * Clearing and then refilling keeps the list instance that the other methods hold.
     */
    private void replaceAll(List<SendedQuestionnaireEntity> list, List<SendedQuestionnaireEntity> newList) {
        list.clear();
        list.addAll(newList);
    }

    /**
     * Example: 2 therapist questionnaires, no patient ones and 1 contract give a count of 3, and
     * the badge shows 3. When all four lists are empty, the number is reset to 0 before the badge
     * is hidden.
     */
    private void updateBadgeNumber() {
        int count = therapistsPendingQuestionnaires.size() +
                patientAboutPatientPendingQuestionnaires.size() +
                patientAboutTherapistPendingQuestionnaires.size() + contracts.size();

        if (count > 0) {
            view.setNumber(count);
            view.show();
        } else {
            view.setNumber(0);
            view.hide();
        }
    }

    /**
     * Each stream keeps only items whose whoId or contractorId equals the logged user's id, then
     * delivers them on the Android main thread, so these onNext calls run there. The questionnaire
     * streams also pass shouldKeepNewQuestionnaire, so a client receives only the patient types
     * and a therapist only the therapist type.
     */
    private void subscribeToRealTimeControllers() {
        newQuestionnairesSubscription = newQuestionnaireRealTimeController
                .getObservable()
                .filter(entity -> entity.getWhoId().equals(loggedUser.getId()))
                .filter(this::shouldKeepNewQuestionnaire)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getQuestionnaireSubscriber());

        // Answered questionnaires use the same subscriber logic as new ones. When an item arrives
        // completed, updateList removes its match from the list.
        answeredQuestionnairesSubscription = answeredQuestionnaireRealTimeController
                .getObservable()
                .filter(entity -> entity.getWhoId().equals(loggedUser.getId()))
                .filter(this::shouldKeepNewQuestionnaire)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getQuestionnaireSubscriber());


        sentContractSubscription = sentContractRTContoller
                .getObservable()
                .filter(entity -> entity.getContractorId().equals(loggedUser.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSentContractSubscriber());

        // A new Subscriber is built for each stream because an RxJava Subscriber cannot be reused
        // once it is unsubscribed.
        signedContractSubscription = signedContractRTController
                .getObservable()
                .filter(entity -> entity.getContractorId().equals(loggedUser.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSentContractSubscriber());

    }

    private Subscriber<ContractEntity> getSentContractSubscriber() {
        return new Subscriber<ContractEntity>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged. In RxJava, onError ends the stream, so this stream stops
                // updating the badge until the view is attached again.
                FirebaseCrashlytics.getInstance().log("W/TAG:" + SettingsMenuItemBadgePresenter.class.getSimpleName() + "contract real-time stream");
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onNext(ContractEntity contract) {
                // The badge is redrawn only when the contract list actually changed.
                if (updateContractList(contract)){
                    updateBadgeNumber();
                }
            }
        };
    }

    /**
     * For a user who is neither a client nor a therapist, every questionnaire is dropped.
     */
    private boolean shouldKeepNewQuestionnaire(SendedQuestionnaireEntity questionnaire) {
        if (loggedUser.getRole().isClient()) {
            return patientShouldReceiveQuestionnaire(questionnaire);
        } else if (loggedUser.getRole().isTherapist()) {
            return therapistShouldReceiveQuestionnaire(questionnaire);
        } else {
            return false;
        }
    }

    private boolean patientShouldReceiveQuestionnaire(SendedQuestionnaireEntity questionnaire) {
        return questionnaire.getType() == QuestionnaireType.PATIENT_ABOUT_PATIENT ||
                questionnaire.getType() == QuestionnaireType.PATIENT_ABOUT_THERAPIST;
    }

    private boolean therapistShouldReceiveQuestionnaire(SendedQuestionnaireEntity questionnaire) {
        return questionnaire.getType() == QuestionnaireType.THERAPIST_ABOUT_THERAPYCHAT;
    }

    private Subscriber<SendedQuestionnaireEntity> getQuestionnaireSubscriber() {
        return new Subscriber<SendedQuestionnaireEntity>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                FirebaseCrashlytics.getInstance().log("W/TAG:" + SettingsMenuItemBadgePresenter.class.getSimpleName() + "questionnaire real-time stream");
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onNext(SendedQuestionnaireEntity questionnaire) {
                if (updateQuestionnairesLists(questionnaire)) {
                    updateBadgeNumber();
                }
            }
        };
    }

    /**
     * Returns whether any list changed. The questionnaire's type picks the list, and the role
     * check stops a client from filling the therapist list. Example: a client receives an
     * uncompleted PATIENT_ABOUT_PATIENT questionnaire with a new id, so it is appended and the
     * method returns true.
     */
    private boolean updateQuestionnairesLists(SendedQuestionnaireEntity questionnaire) {
        boolean listsHaveBeenModified = false;
        switch (questionnaire.getType()) {
            case PATIENT_ABOUT_PATIENT:
                if (loggedUser.getRole().isClient()) {
                    listsHaveBeenModified =
                            updateList(patientAboutPatientPendingQuestionnaires, questionnaire);
                }
                break;
            case PATIENT_ABOUT_THERAPIST:
                if (loggedUser.getRole().isClient()) {
                    listsHaveBeenModified =
                            updateList(patientAboutTherapistPendingQuestionnaires, questionnaire);
                }
            case THERAPIST_ABOUT_THERAPYCHAT:
                if (loggedUser.getRole().isTherapist()) {
                    listsHaveBeenModified =
                            updateList(therapistsPendingQuestionnaires, questionnaire);
                }
                break;
        }
        return listsHaveBeenModified;
    }

    /**
     * Entries are matched by id. If a match is found and the incoming questionnaire is completed,
     * the entry is removed; if it is not completed, the entry is replaced in place. Either case
     * returns true.
     */
    private boolean updateList(List<SendedQuestionnaireEntity> list, SendedQuestionnaireEntity questionnaire) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(questionnaire.getId())) {
                if (questionnaire.isCompleted()) {
                    // The method returns right after the removal, so the index loop never runs on
                    // a shifted list.
                    list.remove(i);
                    return true;
                } else {
                    list.set(i, questionnaire);
                    return true;
                }
            }
        }
        // Si no existe en la lista
        if (!questionnaire.isCompleted()) { // y no ha sido completado
            list.add(questionnaire); // lo agregamos a la lista
            return true;
        } else { // y ha sido completado
           return false; // no hacemos nada.
        }
    }

    /**
     * Removal is tried first; when it succeeds, addUnsignedContract is skipped. Example: a
     * contract with an id already in the list and both signatures is removed, and the method
     * returns true. A contract signed only by the contracted party and not yet listed is appended,
     * returning true. The same contract already listed is replaced and returns false, so the
     * real-time path does not redraw the badge.
     */
    private boolean updateContractList(ContractEntity contract) {
        return removeSignedContract(contract) || addUnsignedContract(contract);
    }

    private boolean addUnsignedContract(ContractEntity contract) {
        // A contract counts as pending when the contracted party has signed and the contractor has
        // not; the request and stream filters make the logged user the contractor.
        if (!contract.isSignedByContractor() && contract.isSignedByContracted()) {
            for (int i = 0; i < contracts.size(); i++) {
                if (contracts.get(i).getId().equals(contract.getId())) {
                    contracts.set(i, contract);
                    return false;
                }
            }
            contracts.add(contract);
            return true;
        }
        return false;
    }

    /**
     * A contract is removed only when its id matches and both parties have signed. A fully signed
     * contract that is not in the list leaves it unchanged and returns false.
     */
    private boolean removeSignedContract(ContractEntity contract) {
        for (int i = 0; i < contracts.size(); i++) {
            if (contracts.get(i).getId().equals(contract.getId()) &&
                    (contract.isSignedByContractor() && contract.isSignedByContracted())) {
                contracts.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDetachView() {
        // Detach mirrors attach. getUserMe is also unregistered here, so none of the three
        // interactors stays registered after detach.
        interactorBus.unregister(this);
        getUserMe.unregister();
        getQuestionnaires.unregister();
        getContractList.unregister();
        unsubscribeRealTimeControllers();
    }

    /**
     * Each subscription is checked before unsubscribing. The fields are set only in
     * subscribeToRealTimeControllers, so calling this without an earlier attach meets null fields.
     */
    private void unsubscribeRealTimeControllers() {
        if (!newQuestionnairesSubscription.isUnsubscribed())
            newQuestionnairesSubscription.unsubscribe();

        if (!answeredQuestionnairesSubscription.isUnsubscribed())
            answeredQuestionnairesSubscription.unsubscribe();

        if (!sentContractSubscription.isUnsubscribed())
            sentContractSubscription.unsubscribe();

        if (!signedContractSubscription.isUnsubscribed())
            signedContractSubscription.unsubscribe();
    }
}
