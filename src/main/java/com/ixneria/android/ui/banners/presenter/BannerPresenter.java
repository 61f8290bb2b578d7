/*
 * Drives a banner view that shows one announcement at a time, picking it from a priority queue of
 * status messages about the signed-in user or a selected patient. onStart registers on the
 * interactor event bus and asks for the logged user, and each @Subscribe handler then tells
 * responses apart by the interactor that sent them. The handlers chain further requests: logged
 * user, then optionally the patient user, then subscription and customer, then active pauses. Each
 * response adds or removes announcements and refreshes the view only when the queue changed.
 * setPatient has to run before the logged-user response arrives for the patient path to be taken,
 * and onStop unregisters from the bus.
 */
package com.ixneria.android.ui.banners.presenter;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.TherapyPauses.GetTherapyPauses;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheElseNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.core.model.datastructure.NoDuplicatesPriorityQueue;
import com.ixneria.android.core.model.entities.Announcement;
import com.ixneria.android.core.model.entities.CustomerEntity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.banners.view.BannerView;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.voicemessage.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Announcements are never shown directly by the handlers; they only mutate the queue and then call
 * updateView, which always displays the current head.
 */
public class BannerPresenter extends BaseViewPresenter<BannerView> {

    private final GetUser getUser;
    private final GetSubscription getSubscription;
    private final UpdateNotifications updateNotifications;
    private final GetTherapyPauses getTherapyPauses;
    private final GetCustomer getCustomer;

    /**
     * Compared by identity in onInteractorResponse to recognise the logged-user response.
     */
    private GetUserMe getUserMe;
    /**
     * Null until the getUserMe or updateNotifications response arrives; most status checks read
     * its role, so they depend on that response having come first.
     */
    private UserEntity loggedUser;
    private CustomerEntity customer;
    /**
     * Patient id given through setPatient; when non-empty and the logged user is a therapist, the
     * banners describe this patient instead of the therapist.
     */
    private String patient;
    /**
     * Announcement.Type values double as removal keys: remove is called with an Announcement built
     * from a type alone, and add/remove results tell the callers whether the view needs
     * refreshing.
     */
    private NoDuplicatesPriorityQueue<Announcement> announcements;

    public BannerPresenter(
            EventBus interactorBus,
            Router router,
            ResourceManager resourceManager,
            ChatReconnectionManager chatReconnectionManager,
            BannerView view,
            GetUserMe getUserMe,
            GetUser getUser,
            GetSubscription getSubscription,
            UpdateNotifications updateNotifications,
            GetTherapyPauses getTherapyPauses,
            GetCustomer getCustomer) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);

        this.getUserMe = getUserMe;
        this.getUser = getUser;
        this.getSubscription = getSubscription;
        this.updateNotifications = updateNotifications;
        this.getTherapyPauses = getTherapyPauses;
        this.getCustomer = getCustomer;
        announcements = new NoDuplicatesPriorityQueue<>();
    }

    @Override
    public void onStart() {
        // Registering comes before the request so the handlers are on the bus when the response is
        // posted.
        interactorBus.register(this);
        readLoggedUser();
    }

    private void readLoggedUser() {
        EntityRequest request = new EntityRequest();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        getUserMe.execute(request);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> event) {
        // All responses of type EntityResponse share this handler, so the interactor instance is
        // the only way to tell which request finished.
        if (event.getInteractor() == getUserMe) {
            this.loggedUser = (UserEntity) event.getResponse().entity;
            checkNotifications(loggedUser);
            // A therapist with a patient returns here, and the status checks run later on the
            // patient's user from the getUser branch. Everyone else, including a therapist without
            // a patient, has their own user checked.
            if (loggedUser.getRole().isTherapist() && patient != null && !patient.isEmpty()) {
                readUserPatient(patient);
                return;
            } else {
                checkPatientStatus(loggedUser);
            }
        } else
        if (event.getInteractor() == getUser) {
            UserEntity user = (UserEntity) event.getResponse().entity;
            // Only client-role users are processed; a non-client returned by getUser leaves the
            // banners unchanged.
            if (user.getRole().isClient()) {
                readPatientSubscription(user);
                checkPatientStatus(user);
            }
        } else
            if (event.getInteractor() == getSubscription) {
                SubscriptionEntity patientSubscription = (SubscriptionEntity) event.getResponse().entity;
                checkSubscriptionStatus(patientSubscription);
            } else
            if (event.getInteractor() == updateNotifications) {
                // After enabling notifications the returned user replaces loggedUser, so the
                // disabled-notifications banner is re-evaluated, and the tracked event carries
                // "true" or "false".
                this.loggedUser = (UserEntity) event.getResponse().entity;
                checkNotifications(loggedUser);
                Map<String,String> params = new HashMap<>();
                params.put("enabled", String.valueOf(loggedUser.isPushesEnabled()));
                EventTracker.INSTANCE.sendEvent(new Event("update_notifications", params));
            } else
                if (event.getInteractor() == getCustomer) {
                    // The customer is needed only for its id, which filters the pause query.
                    this.customer = ((CustomerEntity) event.getResponse().entity);
                    readActivePauses(customer);
                }
    }

    @Subscribe
    public void onModelChange(ModelChangedEvent event) {
        // A later change to the cached customer repeats the pause lookup, so the pause banner can
        // appear without a new user response.
        if (event.getInteractor() == getCustomer) {
            this.customer = ((CustomerEntity) ((EntityResponse) event.getResponse()).entity);
            readActivePauses(customer);
        }
    }

    @Subscribe
    public void onInteractorListResponse(ResponseEvent<EntityListResponse> event) {
        if (event.getInteractor() == getTherapyPauses) {
            List pauses = event.getResponse().entities;
            // Only the first returned pause is shown. An empty list leaves the queue as is, so an
            // existing PAUSE_ACTIVE banner is removed only through checkPatientStatus.
            if (pauses.size()>0) {
                TherapyPauseEntity pause = (TherapyPauseEntity) pauses.get(0);
                String message = resourceManager.getBreakActiveBanner(pause.getEndDate());
                announcements.add(new Announcement(message, Announcement.Type.PAUSE_ACTIVE));
                updateView();
            }
        }
    }


    private void checkSubscriptionStatus(SubscriptionEntity subscription) {
        // The cancel banner is meant for non-client viewers; for clients, or for a subscription
        // that isn't canceled, any existing cancel banner is removed and the view is refreshed
        // only if something was actually removed.
        if (subscription.isCanceled() && !loggedUser.getRole().isClient()) {
            // TimeUtils.convertTime is called with arguments 2, 1, the reverse of those used in
            // readActivePauses, before the date is formatted as dd/MM/yyyy.
            long date = TimeUtils.convertTime(subscription.getEnd(), 2, 1);
            String dateFormatted = Utils.getDate(date,"dd/MM/yyyy");
            String message = resourceManager.getTherapistTherapyCanceledAnnouncementMessage() + " "  + dateFormatted;
            announcements.add(new Announcement(message, Announcement.Type.THERAPY_CANCEL));
            updateView();
        } else if (announcements.remove(new Announcement(Announcement.Type.THERAPY_CANCEL))) {
            updateView();
        }
    }

    private void checkPatientStatus(UserEntity patient) {
        boolean updateNeeded = false;
        // Starts the customer and pause lookup, whose result is handled by
        // onInteractorListResponse independently of the removals below, so a PAUSE_ACTIVE banner
        // can be added again after the ACTIVE case removes it.
        checkPausesInProgress();
        switch (patient.getStatus()) {
            case ACTIVE:
                boolean removed1 = announcements.remove(new Announcement(Announcement.Type.THERAPY_ENDED));
                boolean removed2 = announcements.remove(new Announcement(Announcement.Type.THERAPIST_RENEWAL_ERROR));
                boolean removed3 =  announcements.remove(new Announcement(Announcement.Type.PAUSE_ACTIVE));
                boolean removed4 = announcements.remove(new Announcement(Announcement.Type.CUSTOMER_RENEWAL_ERROR));
                // Each removal is stored in its own variable so that all four run; writing them
                // inline with || would skip the later removals once one returned true.
                updateNeeded = removed1 || removed2 || removed3 || removed4;
                break;
            // Only therapists get a banner for a finished subscription; for clients this status
            // adds and removes nothing.
            case SUBSCRIPTION_FINISHED:
                if (loggedUser.getRole().isTherapist()) {
                    String message = resourceManager.getTherapistTherapyEndedAnnouncementMessage();
                    updateNeeded = announcements.add(new Announcement(message, Announcement.Type.THERAPY_ENDED));
                }
                break;
            case INACTIVE:
            case DELETED:
                // Inactive and deleted users share one path: therapists get the therapy-ended
                // banner, and renewal and pause banners are cleared for every role.
                boolean i1 = false;
                if (loggedUser.getRole().isTherapist()) {
                    String message = resourceManager.getTherapistTherapyEndedAnnouncementMessage();
                    i1 = announcements.add(new Announcement(message, Announcement.Type.THERAPY_ENDED));
                }
                boolean i2 = announcements.remove(new Announcement(Announcement.Type.THERAPIST_RENEWAL_ERROR));
                boolean i3 =  announcements.remove(new Announcement(Announcement.Type.PAUSE_ACTIVE));
                updateNeeded = i1 || i2 || i3;
                break;
            case RENEWAL_PENDING:
                // Clients get a banner with an action button that opens their subscription (see
                // onActionClicked); therapists get a plain message.
                if (loggedUser.getRole().isClient()) {
                    String message = resourceManager.getCustomerRenewalPendingAnnouncementMessage();
                    String btn = resourceManager.getCustomerRenewalPendingAnnouncementButton();
                    updateNeeded = announcements.add(new Announcement(message, btn, Announcement.Type.CUSTOMER_RENEWAL_ERROR));
                } else {
                    String message = resourceManager.getTherapistRenewalPendingAnnouncementMessage();
                    updateNeeded = announcements.add(new Announcement(message, Announcement.Type.THERAPIST_RENEWAL_ERROR));
                }
                break;
        }
        if (updateNeeded) {
            updateView();
        }
    }

    private void checkPausesInProgress() {
        GetCustomer.Request req = new GetCustomer.Request();
        // Clients look up their own customer; in every other case the patient id is used, which is
        // null when no patient was set.
        if (loggedUser != null && loggedUser.getRole().isClient()) {
            req.userId = loggedUser.getId();
        } else {
            req.userId = patient;
        }
        req.cachePolicyClass = CacheElseNetworkRequest.class;
        getCustomer.execute(req);
    }

    private void readActivePauses(CustomerEntity customer) {
        EntityListRequest request = new EntityListRequest();
        request.cachePolicyClass = NetworkOnlyRequest.class;
        request.params.put(GetTherapyPauses.FilterParams.CUSTOMER_ID.toString(), customer.getId());
        // The same converted "now" is used for both bounds, so the query asks for pauses that
        // started before and end after this moment.
        long currentTime = TimeUtils.convertTime(System.currentTimeMillis(), 1, 2);
        request.params.put(GetTherapyPauses.FilterParams.END_AFTER.toString(), String.valueOf(currentTime));
        request.params.put(GetTherapyPauses.FilterParams.START_BEFORE.toString(), String.valueOf(currentTime));
        getTherapyPauses.execute(request);
    }

    private void updateView() {
        if (announcements.isEmpty()) {
            view.hideBannerContainer();
        } else {
            // The queue's ordering decides which announcement wins; only the head is displayed,
            // and the others wait until it is removed.
            Announcement announcement = announcements.element();
            view.setMessage(announcement.getMessage());
            // An action exists only for announcements built with a button text, here the
            // notifications-disabled and customer-renewal ones.
            if (announcement.hasAction()) {
                view.setActionMessage(announcement.getActionMessage());
                view.showAction();
            } else {
                view.hideAction();
            }
            view.showBannerContainer();
        }
    }

    private void readUserPatient(String patientId) {
        EntityRequest request = new EntityRequest();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.id = patientId;
        getUser.execute(request);
    }

    private void checkNotifications(UserEntity userEntity) {
        boolean updateNeeded = false;
        // add returns false when the banner is already queued, so repeated user responses with
        // pushes still off cause no redundant refresh.
        if (!userEntity.isPushesEnabled()) {
            String message = resourceManager.getNotificationsDisabledAnnouncementMessage();
            String btn = resourceManager.getNotificationsDisabledAnnouncementButton();
            updateNeeded = announcements.add(new Announcement(message, btn, Announcement.Type.NOTIFICATIONS_DISABLED));
        } else {
            updateNeeded = announcements.remove(new Announcement(Announcement.Type.NOTIFICATIONS_DISABLED));
        }
        if (updateNeeded) {
            updateView();
        }
    }

    private void readPatientSubscription(UserEntity patient) {
        GetSubscription.Request request = new GetSubscription.Request();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.id = patient.getId();
        getSubscription.execute(request);
    }


    @Override
    public void onStop() {
        interactorBus.unregister(this);
    }

    /**
     * Acts on whichever announcement is currently displayed, the queue head.
     */
    public void onActionClicked() {
        Announcement currentMessage = announcements.element();
        switch (currentMessage.getType()) {
            case NOTIFICATIONS_DISABLED:
                enableNotifications();
                break;
            case THERAPY_CANCEL:
            case CUSTOMER_RENEWAL_ERROR:
                // For cancel and renewal-error banners only client users are routed to their
                // subscription screen; every other type does nothing.
                if (loggedUser.getRole().isClient()) {
                    router.openMySubscription();
                }
                break;
            case THERAPIST_RENEWAL_ERROR:
                break;
            default: break;
        }
    }

    private void enableNotifications() {
        UpdateNotifications.Request request = new UpdateNotifications.Request();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        // The current preview setting is passed along unchanged, together with the device push
        // token; the result arrives in the updateNotifications branch of onInteractorResponse.
        request.id = loggedUser.getId();
        request.preview = loggedUser.isNotificationsPreview();
        request.pushToken = obtainPushToken();
        updateNotifications.execute(request);
    }

    private String obtainPushToken() {
        // FirebaseInstanceId.getToken returns null while no token has been generated yet; an empty
        // string is sent instead.
        String token = FirebaseInstanceId.getInstance().getToken();
        return token != null ? token : "";
    }

    /**
     * Read when the logged-user response arrives and in checkPausesInProgress, so it must be set
     * before onStart for the patient path to apply.
     */
    public void setPatient(String patientId) {
        this.patient = patientId;
    }

    @Override
    public void onDestroy() {

    }
}
