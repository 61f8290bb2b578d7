/*
 * Shows one status page, "pending" or "completed", of the questionnaires sent to one receiver
 * user, with one list per questionnaire group. A client gets two lists (patient-about-patient and
 * patient-about-therapist), and a therapist gets one (patient-about-patient, held as
 * therapistOnDemand). onStart fires one bus request per list, each tagged with a random code, and
 * subscribes to two real-time streams. Bus results are matched to their list by that code and
 * replace its content. Real-time entities are filtered, then merged into a list in place. Any
 * change rebuilds the whole view list, and onStop unregisters and disposes what onStart set up.
 */
package com.ixneria.android.ui.questionnaires.presenter;

import com.ixneria.android.common.constants.BundleConstants;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaire;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireType;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListView;
import com.ixneria.android.ui.questionnaires.viewmodel.QuestionnaireViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PatientQuestionnaireListPresenter extends BaseViewPresenter<PatientQuestionnaireListView> {

    /**
     * Compared with equals against "pending" and "completed", so any other value makes both checks
     * false; it must be set before onStart, which reads it right away.
     */
    private String clinicalTestsStatus;
    private GetSendedQuestionnaires getSendedQuestionnaires;
    private GetQuestionnaire getQuestionnaire;
    private PatientQuestionnaireListView view;
    private UserEntity loggedUser;

    /**
     * The last request sent for each list; its code tells which list an incoming event belongs to.
     * A field stays null until its role requests it, so a therapist's events never match the
     * patient codes.
     */
    private GetSendedQuestionnaires.Request patientAboutPatientRequest;
    private GetSendedQuestionnaires.Request patientAboutTherapistRequest;
    private GetSendedQuestionnaires.Request therapistOnDemandRequest;

    /**
     * Created empty so showQuestionnaires and the merges work before any response arrives.
     * Responses replace a list's whole content, while real-time updates edit it in place.
     */
    private List<SendedQuestionnaireEntity> patientAboutPatient;
    private List<SendedQuestionnaireEntity> patientAboutTherapist;
    private List<SendedQuestionnaireEntity> therapistOnDemand;

    /**
     * Used both as the userId of every request and to filter real-time entities by their whoId.
     */
    private String questionnaireReceiverUserId;

    private NewQuestionnaireRealTimeController newQuestionnaireRealTimeController;
    private AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController;

    /**
     * Set in onStart and read in onStop, so onStop needs onStart to have run first.
     */
    private Subscription newQuestionnairesSubscription;
    private Subscription answeredQuestionnairesSubscription;

    public PatientQuestionnaireListPresenter(EventBus interactorBus, Router router, ResourceManager resourceManager, GetSendedQuestionnaires getSendedQuestionnaires, GetQuestionnaire getQuestionnaire, KeychainProvider keychainProvider, PatientQuestionnaireListView view,
                                             ChatReconnectionManager chatReconnectionManager, NewQuestionnaireRealTimeController newQuestionnaireRealTimeController, AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.getQuestionnaire = getQuestionnaire;
        this.getSendedQuestionnaires = getSendedQuestionnaires;
        // The logged user is read once here, and every role check below uses this copy.
        this.loggedUser = (UserEntity) keychainProvider.getLoggedUser().entity;
        this.view = view;
        this.newQuestionnaireRealTimeController = newQuestionnaireRealTimeController;
        this.answeredQuestionnaireRealTimeController = answeredQuestionnaireRealTimeController;

        patientAboutPatient = new ArrayList<>();
        patientAboutTherapist = new ArrayList<>();
        therapistOnDemand = new ArrayList<>();
    }

    @Override
    public void onStart() {
        // Blocked until onModelChanged or onError unblocks it; onSendedQuestionnairesRetrieved
        // redraws but does not unblock.
        view.blockView();
        // Registered before the requests fire so their result events can reach this presenter.
        interactorBus.register(this);
        getSendedQuestionnaires.register();
        getQuestionnaire.register();


        getSendedQuestionnaires();

        // Clicks are only wired where onTestClick has a route: a client on the pending page opens
        // the form, and a therapist on the completed page opens the answers.
        if (areTestsClickable()) {
            view.setupListClickListener();
        }

        // Only the view is emptied here; the held lists keep their earlier content until a
        // response for the new codes replaces it.
        view.clearList();
        subscribeToRealTimeControllers();
    }

    private boolean areTestsClickable() {
        return (loggedUser.getRole().isClient() && isShowingPending()) ||
                (loggedUser.getRole().isTherapist() && isShowingCompleted());
    }

    private boolean isShowingPending() {
        return clinicalTestsStatus.equals("pending");
    }

    private void subscribeToRealTimeControllers() {
        // observeOn moves each entity to the Android main thread before the filter and subscriber,
        // so list edits and view calls run there.
        newQuestionnairesSubscription = newQuestionnaireRealTimeController.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(sendedQuestionnaireEntity -> shouldKeepNewQuestionnaire(sendedQuestionnaireEntity))
                .subscribe(getQuestionnaireSubscriber());

        // Answered questionnaires go through the same filter and merge; updateList drops from this
        // page an entity whose completed flag no longer matches it.
        answeredQuestionnairesSubscription = answeredQuestionnaireRealTimeController.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(sendedQuestionnaireEntity -> shouldKeepNewQuestionnaire(sendedQuestionnaireEntity))
                .subscribe(getQuestionnaireSubscriber());
    }

    /**
     * A role that is neither client nor therapist drops every real-time entity.
     */
    private boolean shouldKeepNewQuestionnaire(SendedQuestionnaireEntity entity) {
        if (loggedUser.getRole().isClient()) return patientShouldReceiveQuestionnaire(entity);

        else if (loggedUser.getRole().isTherapist()) return therapistShouldReceiveQuestionnaire(entity);

        return false;
    }

    /**
     * A client keeps both patient types, but only entities whose whoId equals the receiver id.
     */
    private boolean patientShouldReceiveQuestionnaire(SendedQuestionnaireEntity entity) {
        return ((entity.getType() == QuestionnaireType.PATIENT_ABOUT_PATIENT ||
                entity.getType() == QuestionnaireType.PATIENT_ABOUT_THERAPIST))
                && entity.getWhoId().equals(questionnaireReceiverUserId);
    }

    /**
     * A therapist keeps only patient-about-patient entities about the receiver user.
     */
    private boolean therapistShouldReceiveQuestionnaire(SendedQuestionnaireEntity entity) {
        return (entity.getType() == QuestionnaireType.PATIENT_ABOUT_PATIENT) &&
                entity.getWhoId().equals(questionnaireReceiverUserId);
    }

    /**
     * Each call builds a new subscriber, so each stream has its own.
     */
    private Subscriber<SendedQuestionnaireEntity> getQuestionnaireSubscriber() {
        return new Subscriber<SendedQuestionnaireEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SendedQuestionnaireEntity entity) {
                // The view is redrawn only when the merge actually changed a list.
                if (updateQuestionnairesLists(entity)) {
                    showQuestionnaires();
                }
            }
        };
    }

    /**
     * Routes an entity to its list by type and role; a patient-about-therapist entity for a
     * therapist, or any other type, changes nothing and returns false.
     */
    private boolean updateQuestionnairesLists(SendedQuestionnaireEntity sendedQuestionnaireEntity) {
        QuestionnaireType questionnaireType = sendedQuestionnaireEntity.getType();

        switch (questionnaireType) {
            case PATIENT_ABOUT_PATIENT:
                if (loggedUser.getRole().isClient()) {
                    return updateList(patientAboutPatient, sendedQuestionnaireEntity);
                } else if (loggedUser.getRole().isTherapist()) {
                    return updateList(therapistOnDemand, sendedQuestionnaireEntity);
                }
                break;
            case PATIENT_ABOUT_THERAPIST:
                if (loggedUser.getRole().isClient()) {
                    return updateList(patientAboutTherapist, sendedQuestionnaireEntity);
                }
                break;
        }
        return false;
    }

    /**
     * Merges one real-time entity into a list and returns whether the list changed. An entity that
     * fits the shown status goes straight into an empty list. Otherwise the id search below runs.
     */
    private boolean updateList(List<SendedQuestionnaireEntity> listEntities, SendedQuestionnaireEntity sendedQuestionnaireEntity) {
        boolean updated = false;

        // An entity that does not fit the page falls to the else branch; with an empty list the
        // loop never runs, so it returns false.
        if (listEntities.size() == 0 && (isShowingPending() && !sendedQuestionnaireEntity.isCompleted()
                || isShowingCompleted() && sendedQuestionnaireEntity.isCompleted())) {
            listEntities.add(sendedQuestionnaireEntity);
            updated = true;
        } else {
            // The !updated test stops the loop after the first edit, so each call makes at most
            // one change. Example on the pending page with [A, B]: B arriving completed skips A,
            // then matches B and removes it, leaving [A]. A new pending C is appended at i = 0,
            // giving [A, B, C].
            for (int i = 0; i < listEntities.size() && !updated; i++) {
                if (listEntities.get(i).getId().equals(sendedQuestionnaireEntity.getId())) {
                    // A status that no longer matches the page means the entity belongs on the
                    // other page, so it is removed here.
                    if (isShowingCompleted() != sendedQuestionnaireEntity.isCompleted()) {
                        listEntities.remove(i);
                        updated = true;
                    } else {
                        // An identical copy, judged by the entity's equals, changes nothing, which
                        // spares a redraw.
                        if (!sendedQuestionnaireEntity.equals(listEntities.get(i))) {
                            listEntities.set(i, sendedQuestionnaireEntity);
                            updated = true;
                        }
                    }
                } else {
                    // At the first entry with a different id, an entity that fits the shown status
                    // and whose id is not in the list is inserted. The pending view appends it and
                    // the completed view puts it first.
                    if (isShowingCompleted() != sendedQuestionnaireEntity.isCompleted()
                            || findQuestionnaireInList(listEntities, sendedQuestionnaireEntity.getId()) != null) {
                        // An entry whose id is already in the list is left for the loop to reach
                        // at its own index.
                        continue;
                    } else {
                        if (isShowingPending()) {
                            listEntities.add(sendedQuestionnaireEntity);
                        } else {
                            listEntities.add(0, sendedQuestionnaireEntity);
                        }
                        updated = true;
                    }
                }
            }
        }
        return updated;
    }

    @Override
    public void onStop() {
        interactorBus.unregister(this);
        getSendedQuestionnaires.unregister();
        getQuestionnaire.unregister();
        unsubscribeFromRealTimeControllers();
    }

    /**
     * Only subscriptions that are still live get unsubscribed.
     */
    private void unsubscribeFromRealTimeControllers() {
        if (!newQuestionnairesSubscription.isUnsubscribed()) newQuestionnairesSubscription.unsubscribe();
        if (!answeredQuestionnairesSubscription.isUnsubscribed()) answeredQuestionnairesSubscription.unsubscribe();
    }

    /**
     * With a status that is neither "pending" nor "completed", isShowingCompleted is false, so the
     * not-completed questionnaires are requested.
     */
    private void getSendedQuestionnaires() {
        if (loggedUser.getRole().isClient()) {
            requestPatientQuestionnaires(isShowingCompleted());
        } else if (loggedUser.getRole().isTherapist()) {
            requestTherapistQuestionnaires(isShowingCompleted());
        }
    }

    private void requestPatientQuestionnaires(boolean isCompleted) {
        patientAboutPatientRequest = getPatientQuestionnairesRequest(isCompleted, QuestionnaireType.PATIENT_ABOUT_PATIENT);
        getSendedQuestionnaires.execute(patientAboutPatientRequest);

        patientAboutTherapistRequest = getPatientQuestionnairesRequest(isCompleted, QuestionnaireType.PATIENT_ABOUT_THERAPIST);
        getSendedQuestionnaires.execute(patientAboutTherapistRequest);
    }

    private GetSendedQuestionnaires.Request getPatientQuestionnairesRequest(boolean isCompleted, QuestionnaireType type) {
        GetSendedQuestionnaires.Request request = new GetSendedQuestionnaires.Request();
        // Filters are sent as strings: the completed flag as "true" or "false", and the type as
        // its enum name.
        request.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(), String.valueOf(isCompleted));
        request.params.put(GetSendedQuestionnaires.FilterParams.TYPE.toString(), type.toString());
        // Both ResponseEvent and ModelChangedEvent are handled for these codes, and each one
        // refills the matching list.
        request.cachePolicyClass = CacheThenNetworkRequest.class;
        request.userId = questionnaireReceiverUserId;
        request.multipleSubscribers = true;
        // Each onStart makes new codes and overwrites the request fields, so events answering an
        // earlier start's requests no longer match.
        request.code = GetSendedQuestionnaires.Request.generateRandomCode();
        return request;
    }

    private void requestTherapistQuestionnaires(boolean isCompleted) {
        therapistOnDemandRequest = getTherapistQuestionnairesRequest(isCompleted);
        getSendedQuestionnaires.execute(therapistOnDemandRequest);
    }

    /**
     * No type filter is set here, unlike the patient requests; everything returned goes into
     * therapistOnDemand.
     */
    private GetSendedQuestionnaires.Request getTherapistQuestionnairesRequest(boolean isCompleted) {
        GetSendedQuestionnaires.Request request = new GetSendedQuestionnaires.Request();
        request.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(), String.valueOf(isCompleted));
        request.cachePolicyClass = CacheThenNetworkRequest.class;
        request.userId = questionnaireReceiverUserId;
        request.multipleSubscribers = true;
        request.code = GetSendedQuestionnaires.Request.generateRandomCode();
        return request;
    }

    @Subscribe
    public void onSendedQuestionnairesRetrieved(ResponseEvent<EntityListResponse> responseEvent) {
        // Both checks are needed because the interactor can serve other requests too; only this
        // presenter's current codes pass.
        if (responseEvent.getInteractor() == getSendedQuestionnaires &&
                isResponseExpected(responseEvent.code)) {

            populateLists(responseEvent.getResponse().entities, responseEvent.code);
            showQuestionnaires();
        }
    }

    @Subscribe
    public void onError(ErrorEvent errorEvent) {
        // On an error for one of these requests, the view is unblocked and the list keeps its
        // previous content.
        if (errorEvent.getInteractor() == getSendedQuestionnaires && isResponseExpected(errorEvent.code)) {
            view.unBlockView();
        }
    }

    /**
     * A code matches when it equals the last request code of any of the three lists.
     */
    private boolean isResponseExpected(int code) {
        return receivingPatientAboutPatient(code) ||
                receivingPatientAboutTherapist(code) ||
                receivingTherapistOnDemand(code);
    }

    private boolean receivingTherapistOnDemand(int code) {
        return therapistOnDemandRequest != null && code == therapistOnDemandRequest.code;
    }

    private boolean receivingPatientAboutTherapist(int code) {
        return patientAboutTherapistRequest != null && code == patientAboutTherapistRequest.code;
    }

    private boolean receivingPatientAboutPatient(int code) {
        return patientAboutPatientRequest != null && code == patientAboutPatientRequest.code;
    }

    /**
     * The matching list is cleared before it is filled, so repeated results for the same code
     * never duplicate entries.
     */
    private void populateLists(List<SendedQuestionnaireEntity> entitiesList, int code) {
        if (receivingPatientAboutPatient(code)) {
            patientAboutPatient.clear();
            patientAboutPatient.addAll(entitiesList);
        } else if (receivingPatientAboutTherapist(code)) {
            patientAboutTherapist.clear();
            patientAboutTherapist.addAll(entitiesList);
        } else if (receivingTherapistOnDemand(code)) {
            therapistOnDemand.clear();
            therapistOnDemand.addAll(entitiesList);
        }
    }

    /**
     * The whole view model list is rebuilt from the held lists each time; a client sees
     * patient-about-patient entries before patient-about-therapist ones.
     */
    private void showQuestionnaires() {
        ArrayList<QuestionnaireViewModel> viewModelList = new ArrayList<>();
        if (loggedUser.getRole().isClient()) {
            addToViewModelList(viewModelList, patientAboutPatient);
            addToViewModelList(viewModelList, patientAboutTherapist);
        } else if (loggedUser.getRole().isTherapist()) {
            addToViewModelList(viewModelList, therapistOnDemand);
        }

        toggleEmptyQuestionnairesMessageVisibility(viewModelList);
        view.setQuestionnairesList(viewModelList);
    }

    private void toggleEmptyQuestionnairesMessageVisibility(List<QuestionnaireViewModel> viewModelList) {
        if (viewModelList.size() > 0) {
            view.hideEmptyQuestionnairesList();
        } else {
            view.showEmptyQuestionnairesList(resourceManager.getNoQuestionnaires());
        }
    }

    private void addToViewModelList(List<QuestionnaireViewModel> viewModelList, List<SendedQuestionnaireEntity> entityList) {
        for (SendedQuestionnaireEntity entity : entityList) {
            // The pending page shows the creation date; other pages show the updated date unless
            // it is 0. Example: a completed entity with updated date 0 shows its creation date.
            long date = (!isShowingPending() && entity.getUpdatedDate() != 0) ? entity.getUpdatedDate() : entity.getCreatedDate();
            viewModelList.add(new QuestionnaireViewModel(entity.getId(), entity.getQuestionnaire().getName(), date, entity.getRenderUrl(), isShowingCompleted()));
        }
    }

    @Subscribe
    public void onModelChanged(ModelChangedEvent event) {
        // Matched the same way as a plain response, but this path also unblocks the view.
        if (event.getInteractor() == getSendedQuestionnaires &&
                isResponseExpected(event.code)) {

            EntityListResponse response = (EntityListResponse) event.getResponse();
            populateLists(response.entities, event.code);
            showQuestionnaires();
            view.unBlockView();
        }
    }

    private boolean isShowingCompleted() {
        return clinicalTestsStatus.equals("completed");
    }

    public void setQuestionnaireStatus(String testsStatus) {
        this.clinicalTestsStatus = testsStatus;
    }

    /**
     * Stores the receiver user id that requests and filters use; it must be called before onStart.
     */
    public void setCostumerId(String customerId) {
        this.questionnaireReceiverUserId = customerId;
    }

    /**
     * An id not found in the held lists is ignored. A client opens the questionnaire form with its
     * request code, and a therapist opens the answers screen with the updated date.
     */
    public void onTestClick(String id) {
        SendedQuestionnaireEntity entity = findQuestionnairebyId(id);
        if (entity != null) {
            if (loggedUser.getRole().isClient()) {
                redirectToQuestionnaire(entity);
            } else if (loggedUser.getRole().isTherapist()) {
                redirectToQuestionnaireResponse(entity);
            }
        }
    }

    private void redirectToQuestionnaireResponse(SendedQuestionnaireEntity entity) {
        router.openQuestionnaireAnswers(entity.getId(), entity.getQuestionnaire().getName(), entity.getUpdatedDate());
    }

    private void redirectToQuestionnaire(SendedQuestionnaireEntity entity) {
        router.openQuestionnaire(entity.getRenderUrl(), BundleConstants.REQUEST_CODE_FULFILL_QUESTIONNAIRE);
    }

    /**
     * A client's ids are searched in patient-about-patient first, so the first match there wins
     * over patient-about-therapist.
     */
    private SendedQuestionnaireEntity findQuestionnairebyId(String id) {
        SendedQuestionnaireEntity entity = null;

        if (loggedUser.getRole().isClient()) {
            entity = findQuestionnaireInList(patientAboutPatient, id);

            if (entity == null) {
                entity = findQuestionnaireInList(patientAboutTherapist, id);
            }

        } else if (loggedUser.getRole().isTherapist()) {
            entity = findQuestionnaireInList(therapistOnDemand, id);
        }

        return entity;
    }

    private SendedQuestionnaireEntity findQuestionnaireInList(List<SendedQuestionnaireEntity> questionnaireList, String id) {
        for (SendedQuestionnaireEntity entity : questionnaireList) {
            if (entity.getId().equals(id)) {
                return entity;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

}
