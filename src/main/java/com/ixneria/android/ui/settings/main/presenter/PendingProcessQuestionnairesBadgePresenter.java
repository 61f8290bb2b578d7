/*
 * Keeps a badge count of uncompleted therapist-about-patient questionnaires that the logged-in
 * therapist sent about one patient. On attach it registers on the interactor bus, requests the
 * pending list (network then cache) and subscribes to two real-time streams. An interactor reply
 * replaces the whole list, while each real-time entity adds or removes a single entry. Both paths
 * end by redrawing the badge from the list size. The patient id may arrive before or after attach,
 * and no request goes out until it is set and the user is a therapist.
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
import com.ixneria.android.ui.components.badges.NotificationBadgeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PendingProcessQuestionnairesBadgePresenter extends NotificationBadgePresenter {
    private final NotificationBadgeView view;

    private UserEntity loggedUser;
    /**
     * Rebuilt wholesale by each interactor reply and edited one entity at a time by the real-time
     * subscriber; its size is the badge number.
     */
    private List<SendedQuestionnaireEntity> pendingQuestionnaires;
    private GetSendedQuestionnaires getQuestionnaires;
    /**
     * Null until setPatientId runs; while null, no request is sent and every real-time entity is
     * filtered out.
     */
    private String patientId;
    private NewQuestionnaireRealTimeController newQuestionnaireRealTimeController;
    private AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController;
    private Subscription newQuestionnairesSubscription;
    private Subscription answeredQuestionnairesSubscription;

    public PendingProcessQuestionnairesBadgePresenter(EventBus interactorBus, ResourceManager resourceManager,
                                                      NotificationBadgeView view,
                                                      GetSendedQuestionnaires getQuestionnaires,
                                                      GetUserMe getUserMe,
                                                      NewQuestionnaireRealTimeController newQuestionnaireRealTimeController,
                                                      AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController) {
        super(interactorBus, resourceManager);
        this.view = view;
        this.getQuestionnaires = getQuestionnaires;
        this.newQuestionnaireRealTimeController = newQuestionnaireRealTimeController;
        this.answeredQuestionnaireRealTimeController = answeredQuestionnaireRealTimeController;

        // Read once here and reused by every later role and id check.
        this.loggedUser = getLoggedUser(getUserMe);
        this.pendingQuestionnaires = new ArrayList<>();
    }

    @Override public void onAttachView() {
        // Registering before the request runs lets the reply, delivered as a bus event, reach
        // onInteractorResponse.
        interactorBus.register(this);
        getQuestionnaires.register();

        getPendingQuestionnaires();
        subscribeToRealTimeControllers();
    }

    private void getPendingQuestionnaires() {
        // Other roles, or a therapist with no patient id yet, send nothing, so the badge keeps
        // whatever it showed.
        if (loggedUser.getRole().isTherapist() && patientId != null) {
            getTherapistPendingQuestionnaires();
        }
    }

    private void getTherapistPendingQuestionnaires() {
        GetSendedQuestionnaires.Request request = new GetSendedQuestionnaires.Request();

        // Filters to uncompleted questionnaires of the therapist-about-patient type for this user
        // and the current patient.
        request.params.put(GetSendedQuestionnaires.FilterParams.COMPLETED.toString(), String.valueOf(false));
        request.params.put(GetSendedQuestionnaires.FilterParams.TYPE.toString(), QuestionnaireType.THERAPIST_ABOUT_PATIENT.toString());
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.userId = loggedUser.getId();
        request.params.put(GetSendedQuestionnaires.FilterParams.ABOUT_ID.toString(), patientId);

        getQuestionnaires.execute(request);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityListResponse> event) {
        // The identity check drops list replies from other interactors on the shared bus; there is
        // no request-code check, so any list reply from this interactor replaces the whole list.
        if (event.getInteractor() == getQuestionnaires) {
            replaceAll(pendingQuestionnaires, event.getResponse().entities);
            updateBadgeNumber();
        }
    }

    private void replaceAll(List<SendedQuestionnaireEntity> target, List<SendedQuestionnaireEntity> newData) {
        // Clearing and refilling keeps the same list object, which the real-time subscriber also
        // edits.
        target.clear();
        target.addAll(newData);
    }

    private void updateBadgeNumber() {
        int pendingNumber = pendingQuestionnaires.size();

        // Example: three pending entries set the number to 3 and show the badge; an empty list
        // sets 0 and hides it.
        if (pendingNumber > 0) {
            view.setNumber(pendingNumber);
            view.show();
        } else {
            view.setNumber(0);
            view.hide();
        }
    }

    private void subscribeToRealTimeControllers() {
        // Both streams share the filter and the handler, so the entity's completed flag, not the
        // stream it came from, decides between adding and removing.
        newQuestionnairesSubscription = newQuestionnaireRealTimeController.getObservable()
                .filter(entity -> shouldKeepNewQuestionnaire(entity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getQuestionnaireSubscriber());

        answeredQuestionnairesSubscription = answeredQuestionnaireRealTimeController.getObservable()
                .filter(entity -> shouldKeepNewQuestionnaire(entity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getQuestionnaireSubscriber());
    }

    private boolean shouldKeepNewQuestionnaire(SendedQuestionnaireEntity entity) {
        // With no patient id set, every entity is rejected; otherwise the type, the who-id and the
        // about-id must all match.
        return entity.getType() == QuestionnaireType.THERAPIST_ABOUT_PATIENT
                && entity.getWhoId().equals(loggedUser.getId())
                && patientId != null && entity.getAboutId().equals(patientId);
    }

    /**
     * Returns a new Subscriber on each call, because each of the two streams needs its own; an
     * RxJava 1 Subscriber carries its own subscription state.
     */
    private Subscriber<SendedQuestionnaireEntity> getQuestionnaireSubscriber() {
        return new Subscriber<SendedQuestionnaireEntity>() {
            @Override public void onNext(SendedQuestionnaireEntity entity) {
                boolean isChanged = updatePendingQuestionnairesList(entity);

                if (isChanged) {
                    updateBadgeNumber();
                }
            }

            // Errors and completion are ignored; after either, the stream stops and the badge
            // changes only on the next interactor reply.
            @Override public void onError(Throwable e) {}

            @Override public void onCompleted() {}
        };
    }

    /**
     * A completed event removes the first pending entry with the same id; an uncompleted one is
     * appended unless already pending. Example: pending [A, B], completed B arrives, list becomes [A], badge shows 1.
     * Returns true only on change, so the badge redraws only then.
     */
    private boolean updatePendingQuestionnairesList(SendedQuestionnaireEntity entity) {
        boolean isPendingListAltered = false;

        for (int i = 0; i < pendingQuestionnaires.size(); i++) {
            if (pendingQuestionnaires.get(i).getId().equals(entity.getId()) && entity.isCompleted()) {
                pendingQuestionnaires.remove(i);
                isPendingListAltered = true;

                // Leaving right after the removal keeps the index loop from skipping the element
                // that shifted into position i.
                break;
            }
        }

        // An uncompleted entity whose id is already pending changes nothing, and the stored entry
        // is not swapped for the newer one.
        if (!entity.isCompleted() && !isAlreadyPending(entity)) {
            pendingQuestionnaires.add(entity);
            isPendingListAltered = true;
        }

        return isPendingListAltered;
    }

    private boolean isAlreadyPending(SendedQuestionnaireEntity entity) {
        for (SendedQuestionnaireEntity pending : pendingQuestionnaires) {
            if (pending.getId().equals(entity.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override public void onDetachView() {
        // Mirrors onAttachView, so bus events and stream updates stop reaching this presenter.
        interactorBus.unregister(this);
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

    /**
     * The real-time filter reads patientId for each entity, so a new id takes effect without
     * resubscribing; the old entries stay in the list until the new reply replaces them.
     */
    public void setPatientId(String id) {
        patientId = id;
        getPendingQuestionnaires();
    }
}
