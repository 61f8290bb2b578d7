/*
 * Counts the questionnaires still pending for the logged-in user and shows the count on a badge,
 * with one list per questionnaire type. A client's count is the sum of the patient-about-patient
 * and patient-about-therapist lists, and a therapist's count is the therapist-about-therapychat
 * list. On attach it registers on the bus, sends one request per type, each tagged with a random
 * code, and subscribes to the new and answered real-time streams. A reply is matched by its code
 * to the request that produced it and replaces that list. Real-time entities from this user
 * insert, replace or remove single entries, and each change redraws the badge for the user's role.
 */
package com.ixneria.android.ui.settings.main.presenter;

import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireType;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgePresenter;
import com.ixneria.android.ui.settings.main.view.PendingQuestionnaresBadgeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PendingQuestionnairesBadgePresenter extends NotificationBadgePresenter {
    private final PendingQuestionnaresBadgeView view;

    private UserEntity loggedUser;
    /**
     * One list per type, so a reply for one type replaces only its own entries.
     */
    private List<SendedQuestionnaireEntity> therapistsPendingQuestionnaires;
    private List<SendedQuestionnaireEntity> patientAboutTherapistPendingQuestionnaires;
    private List<SendedQuestionnaireEntity> patientAboutPatientPendingQuestionnaires;

    private GetSendedQuestionnaires getQuestionnaires;
    private GetUserMe getUserMe;

    /**
     * Kept so reply codes can be matched; each stays null until its request is built, so a client
     * never sets therapistRequest and a therapist never sets the two patient requests.
     */
    private GetSendedQuestionnaires.Request patientAboutPatientRequest;
    private GetSendedQuestionnaires.Request patientAboutTherapistRequest;
    private GetSendedQuestionnaires.Request therapistRequest;

    private NewQuestionnaireRealTimeController newQuestionnaireRealTimeController;
    private AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController;
    private Subscription newQuestionnairesSubscription;
    private Subscription answeredQuestionnairesSubscription;

    public PendingQuestionnairesBadgePresenter(EventBus interactorBus, ResourceManager resourceManager,
                                               PendingQuestionnaresBadgeView view,
                                               GetSendedQuestionnaires getQuestionnaires,
                                               GetUserMe getUserMe,
                                               NewQuestionnaireRealTimeController newQuestionnaireRealTimeController,
                                               AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController) {
        super(interactorBus, resourceManager);
        this.view = view;
        this.getQuestionnaires = getQuestionnaires;
        this.getUserMe = getUserMe;
        this.newQuestionnaireRealTimeController = newQuestionnaireRealTimeController;
        this.answeredQuestionnaireRealTimeController = answeredQuestionnaireRealTimeController;

        this.loggedUser = getLoggedUser(getUserMe);
        this.therapistsPendingQuestionnaires = new ArrayList<>();
        this.patientAboutTherapistPendingQuestionnaires = new ArrayList<>();
        this.patientAboutPatientPendingQuestionnaires = new ArrayList<>();
    }

    @Override public void onAttachView() {
        interactorBus.register(this);
        getUserMe.register();
        getQuestionnaires.register();

        getPendingQuestionnaires();
        subscribeToRealTimeControllers();
    }

    private void getPendingQuestionnaires() {
        // A user who is neither client nor therapist sends no request, and the badge is never
        // updated by a reply.
        if (loggedUser.getRole().isClient()) {
            getPatientPendingQuestionnaires();
        } else if (loggedUser.getRole().isTherapist()) {
            getTherapistPendingQuestionnaires();
        }
    }

    private void getPatientPendingQuestionnaires() {
        // Both requests run on the same interactor; each is stored in its field before execute, so
        // its code is known when the reply arrives.
        patientAboutPatientRequest = getPatientQuestionnairesRequest(QuestionnaireType.PATIENT_ABOUT_PATIENT);
        getQuestionnaires.execute(patientAboutPatientRequest);

        patientAboutTherapistRequest = getPatientQuestionnairesRequest(QuestionnaireType.PATIENT_ABOUT_THERAPIST);
        getQuestionnaires.execute(patientAboutTherapistRequest);
    }

    private GetSendedQuestionnaires.Request getPatientQuestionnairesRequest(QuestionnaireType type) {
        GetSendedQuestionnaires.Request request = new GetSendedQuestionnaires.Request();

        request.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(), String.valueOf(false));
        request.params.put(GetSendedQuestionnaires.FilterParams.TYPE.toString(), type.toString());
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.userId = loggedUser.getId();

        // The random code is what onInteractorResponse uses to tell apart replies to several
        // requests running on one interactor.
        request.multipleSubscribers = true;
        request.code = GetSendedQuestionnaires.Request.generateRandomCode();

        return request;
    }

    private void getTherapistPendingQuestionnaires() {
        // Uses the same filters as the patient requests, but with the therapist type, and is
        // stored so its code can be matched.
        QuestionnaireType therapistQuestionnaireType = QuestionnaireType.THERAPIST_ABOUT_THERAPYCHAT;
        therapistRequest = new GetSendedQuestionnaires.Request();

        therapistRequest.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(), String.valueOf(false));
        therapistRequest.params.put(GetSendedQuestionnaires.FilterParams.TYPE.toString(), therapistQuestionnaireType.toString());
        therapistRequest.cachePolicyClass = NetworkThenCacheRequest.class;
        therapistRequest.userId = loggedUser.getId();

        therapistRequest.multipleSubscribers = true;
        therapistRequest.code = GetSendedQuestionnaires.Request.generateRandomCode();

        getQuestionnaires.execute(therapistRequest);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityListResponse> event) {
        if (event.getInteractor() == getQuestionnaires) {
            // A reply whose code matches none of the stored requests is ignored. Example: for a
            // client, a reply carrying patientAboutTherapistRequest.code replaces only that list
            // before the patient total is redrawn.
            if (expectingTherapistQuestionnaires(event.code)) {
                replaceAll(therapistsPendingQuestionnaires, event.getResponse().entities);
                updateTherapistPendingNumber();
            } else if (expectingPatientAboutPatientQuestionnaires(event.code)) {
                replaceAll(patientAboutPatientPendingQuestionnaires, event.getResponse().entities);
                updatePatientPendingNumber();
            } else if (expectingPatientAboutTherapistQuestionnaires(event.code)) {
                replaceAll(patientAboutTherapistPendingQuestionnaires, event.getResponse().entities);
                updatePatientPendingNumber();
            }
        }
    }

    private boolean expectingTherapistQuestionnaires(int code) {
        // The null check covers the requests for the other role, which are never built.
        return therapistRequest != null && therapistRequest.code == code;
    }

    private boolean expectingPatientAboutPatientQuestionnaires(int code) {
        return patientAboutPatientRequest != null && patientAboutPatientRequest.code == code;
    }

    private boolean expectingPatientAboutTherapistQuestionnaires(int code) {
        return patientAboutTherapistRequest != null && patientAboutTherapistRequest.code == code;
    }

    private void replaceAll(List<SendedQuestionnaireEntity> target, List<SendedQuestionnaireEntity> newData) {
        // Clearing and refilling keeps the same list objects, which the real-time subscriber also
        // edits.
        target.clear();
        target.addAll(newData);
    }

    private void updateTherapistPendingNumber() {
        int pendingNumber = therapistsPendingQuestionnaires.size();
        updateBadgeNumber(pendingNumber);
    }

    private void updatePatientPendingNumber() {
        // Example: 2 patient-about-patient and 1 patient-about-therapist entries give 3. Each
        // reply redraws from both sizes, so after the first reply the badge can show a partial
        // count until the second arrives.
        int pendingNumber = patientAboutPatientPendingQuestionnaires.size() + patientAboutTherapistPendingQuestionnaires.size();
        updateBadgeNumber(pendingNumber);
    }

    private void updateBadgeNumber(int pendingNumber) {
        // A zero count resets the number and hides the badge rather than showing 0.
        if (pendingNumber > 0) {
            view.setNumber(pendingNumber);
            view.show();
        } else {
            view.setNumber(0);
            view.hide();
        }
    }

    private void subscribeToRealTimeControllers() {
        // The first filter keeps only entities whose who-id equals the logged user's id, and the
        // second keeps only the types that match the user's role.
        newQuestionnairesSubscription = newQuestionnaireRealTimeController.getObservable()
                .filter(entity -> entity.getWhoId().equals(loggedUser.getId()))
                .filter(entity -> shouldKeepNewQuestionnaire(entity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getQuestionnaireSubscriber());

        answeredQuestionnairesSubscription = answeredQuestionnaireRealTimeController.getObservable()
                .filter(entity -> entity.getWhoId().equals(loggedUser.getId()))
                .filter(entity -> shouldKeepNewQuestionnaire(entity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getQuestionnaireSubscriber());
    }

    private boolean shouldKeepNewQuestionnaire(SendedQuestionnaireEntity entity) {
        // The role is checked for each entity, and roles other than client or therapist let
        // nothing through.
        if (loggedUser.getRole().isClient()) {
            return patientShouldReceiveQuestionnaire(entity);
        } else if (loggedUser.getRole().isTherapist()) {
            return therapistShouldReceiveQuestionnaire(entity);
        } else {
            return false;
        }
    }

    private boolean patientShouldReceiveQuestionnaire(SendedQuestionnaireEntity entity) {
        return entity.getType() == QuestionnaireType.PATIENT_ABOUT_PATIENT
                || entity.getType() == QuestionnaireType.PATIENT_ABOUT_THERAPIST;
    }

    private boolean therapistShouldReceiveQuestionnaire(SendedQuestionnaireEntity entity) {
        return entity.getType() == QuestionnaireType.THERAPIST_ABOUT_THERAPYCHAT;
    }

    private Subscriber<SendedQuestionnaireEntity> getQuestionnaireSubscriber() {
        return new Subscriber<SendedQuestionnaireEntity>() {
            @Override public void onNext(SendedQuestionnaireEntity entity) {
                boolean isChanged = updateQuestionnairesLists(entity);

                if (isChanged) {
                    // Any non-client role redraws from the therapist list, and for those users the
                    // filter has already limited entities to the therapist type.
                    if (loggedUser.getRole().isClient()) {
                        updatePatientPendingNumber();
                    } else {
                        updateTherapistPendingNumber();
                    }
                }
            }

            @Override public void onError(Throwable e) {}

            @Override public void onCompleted() {}
        };
    }

    private boolean updateQuestionnairesLists(SendedQuestionnaireEntity entity) {
        boolean isChanged = false;

        // Sends the entity to the list of its type, and only when the user's role owns that list;
        // other types leave isChanged false.
        switch (entity.getType()) {
            case PATIENT_ABOUT_PATIENT:
                if (loggedUser.getRole().isClient()) {
                    isChanged = updateList(patientAboutPatientPendingQuestionnaires, entity);
                }

                break;
            case PATIENT_ABOUT_THERAPIST:
                if (loggedUser.getRole().isClient()) {
                    isChanged = updateList(patientAboutTherapistPendingQuestionnaires, entity);
                }
            case THERAPIST_ABOUT_THERAPYCHAT:
                if (loggedUser.getRole().isTherapist()) {
                    isChanged = updateList(therapistsPendingQuestionnaires, entity);
                }
            default:
                break;
        }

        return isChanged;
    }

    /**
     * A known id is removed if completed or replaced in place if not, and an unknown id is
     * appended only if uncompleted. Example: with [A, B], a completed B leaves [A] and returns
     * true, a completed C returns false, and an uncompleted A replaces A and returns true.
     */
    private boolean updateList(List<SendedQuestionnaireEntity> list, SendedQuestionnaireEntity entity) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(entity.getId())) {
                if (entity.isCompleted()) {
                    list.remove(i);
                } else {
                    list.set(i, entity);
                }

                // Returning at the first match means only one entry per id is touched, and no
                // index is reused after the removal.
                return true;
            }
        }

        if (!entity.isCompleted()) {
            list.add(entity);
            return true;
        }

        return false;
    }

    @Override public void onDetachView() {
        // Mirrors onAttachView by unregistering the presenter and both interactors.
        interactorBus.unregister(this);
        getUserMe.unregister();
        getQuestionnaires.unregister();

        unsubscribeRealTimeControllers();
    }

    private void unsubscribeRealTimeControllers() {
        // Both subscriptions are assigned in onAttachView, so detach is expected only after
        // attach.
        if (!newQuestionnairesSubscription.isUnsubscribed()) {
            newQuestionnairesSubscription.unsubscribe();
        }

        if (!answeredQuestionnairesSubscription.isUnsubscribed()) {
            answeredQuestionnairesSubscription.unsubscribe();
        }
    }
}
