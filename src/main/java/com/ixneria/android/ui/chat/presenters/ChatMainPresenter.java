/*
 * Decides which chat screen the host view shows and keeps the customer's plan and payment badge up
 * to date. onStart routes to the walkthrough when no user is stored, to a disconnected notice when
 * sign-out is forced, or, for users whose role is not CUSTOMER, to a given chat, the chat of an
 * ongoing video call, or the chat list. Otherwise the chats stream opened in onResume opens the
 * first chat whose role is CLIENT. GetUserMe and GetSubscription answer through the interactor
 * EventBus, and their results fill loggedUser and subscriptionEntity, which drive the badge.
 * onResume registers the bus, the interactors, the reconnection callbacks and the stream, and
 * onPause undoes each of them.
 */
package com.ixneria.android.ui.chat.presenters;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.UserRole;
import com.ixneria.android.core.model.entities.UserStatus;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionStatus;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.presenters.chats.BaseChatPresenterImpl;
import com.ixneria.android.ui.chat.views.ChatMainView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;

public class ChatMainPresenter extends BaseChatPresenterImpl<ChatMainView> {

    /**
     * Chat to open; set from outside through setChatId, from a video call room name in onStart, or
     * from the first chat of the stream.
     */
    private String chatId;
    /**
     * Live subscription to chatInterceptor.getChats(); cancelled on pause, on disconnection, or as
     * soon as it has opened a chat.
     */
    private Subscription chatsSubscription;
    private GetUserMe getUserMe;
    private GetSubscription getSubscription;

    private KeychainProvider keychainProvider;
    private VideoCallSignalingManager videoCallSignalingManager;

    /**
     * Read from the keychain in onStart and replaced by each GetUserMe response or model change.
     */
    private UserEntity loggedUser;
    private SubscriptionEntity subscriptionEntity;

    /**
     * Set only for RENEWAL_PENDING users or PAST_DUE subscriptions in updatePlansState, and it
     * makes the card button open the subscription screen instead of the plans.
     */
    private boolean paymentError;
    /**
     * True between onStart and onStop, and it gates navigateIfNecessary.
     */
    private boolean started = false;

    public ChatMainPresenter(ChatMainView view,
                             ChatInterceptor chatInterceptor,
                             GetUserMe getUserMe,
                             GetSubscription getSubscription,
                             KeychainProvider keychainProvider,
                             Router router,
                             EventBus interactorBus,
                             ResourceManager resourceManager,
                             ChatReconnectionManager chatReconnectionManager,
                             VideoCallSignalingManager videoCallSignalingManager) {
        super(view, chatInterceptor, interactorBus, router, resourceManager,
                chatReconnectionManager);
        this.getSubscription = getSubscription;
        this.getUserMe = getUserMe;
        this.keychainProvider = keychainProvider;
        this.videoCallSignalingManager = videoCallSignalingManager;
    }

    @Override
    public void onStart() {
        // Role and status may be stale here; requestLoggedUser in onResume refreshes them.
        loggedUser = (UserEntity) keychainProvider.getLoggedUser().entity;
        if (loggedUser == null) {
            router.openWalkThrough();
        } else {
            // A forced sign-out takes precedence over any routing, whatever the role.
            if (chatReconnectionManager.isSignOutForced()) {
                view.showChatDisconnected();
            } else {
                // Customers are not routed here; their chat is opened by the chats stream
                // subscriber once it reports a CLIENT chat.
                if (loggedUser.getRole() != UserRole.CUSTOMER) {
                    if (chatId != null && !chatId.isEmpty()) {
                        view.showChat(chatId);
                    } else {
                        // With no explicit chat, an ongoing video call wins, and its room name is
                        // kept as chatId so later navigation reuses it.
                        if (videoCallSignalingManager.isCallInProgress()) {
                            this.chatId = videoCallSignalingManager.getCurrentVideoCall().getRoomName();
                            view.showChat(this.chatId);
                        } else {
                            view.showChatList();
                        }
                    }
                }
            }
        }
        // Set even after redirecting to the walkthrough, so navigateIfNecessary can act as soon as
        // chatId is set.
        started = true;
    }

    private void requestLoggedUser() {
        EntityRequest request = new EntityRequest();
        // Fetched with the NetworkThenCacheRequest policy, and the answer arrives in
        // onInteractorResponse, which in turn calls requestSubscription.
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        getUserMe.execute(request);
    }

    private void requestSubscription() {
        try {
            // Only users whose role reports isClient have a subscription to load, keyed by their
            // user id.
            if (loggedUser != null && loggedUser.getRole().isClient()) {
                GetSubscription.Request request = new GetSubscription.Request();
                request.cachePolicyClass = NetworkThenCacheRequest.class;
                request.id = loggedUser.getId();

                getSubscription.execute(request);
            }
        } catch (Exception npe) {
            // Any exception here is logged and recorded to Crashlytics instead of crashing the
            // resume path.
            FirebaseCrashlytics.getInstance().log("NPE resuming chat activity when trying to read incoming calls");
            FirebaseCrashlytics.getInstance().recordException(npe);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because registering an already registered subscriber with EventBus throws.
        if (!interactorBus.isRegistered(this)) {
            interactorBus.register(this);
        }
        // The interactors must be registered before requestLoggedUser runs so the response reaches
        // this presenter.
        getUserMe.register();
        getSubscription.register();
        // Under forced sign-out the view is unblocked and shown as disconnected, and no chats
        // stream is opened.
        if (chatReconnectionManager.isSignOutForced()) {
            view.unBlockView();
            view.showChatDisconnected();
        } else {
            chatsSubscription = subscribeObservable(chatInterceptor.getChats(), getSubscriber());
        }
        // Uses the user from the previous load; on the first resume it is the keychain copy read
        // in onStart.
        checkCalls();
        requestLoggedUser();

        // Callbacks are installed before register and cleared again in onPause.
        chatReconnectionManager.setDisconnectionCallback(this::onConnectedFromAnotherDevice);
        chatReconnectionManager.setReconnectionCallback(this::onChatReconnected);
        chatReconnectionManager.register();
    }

    private void checkCalls() {
        try {
            // Incoming calls are checked only for client users with no call in progress and no
            // forced sign-out; chatId may still be null here.
            if (loggedUser != null && loggedUser.getRole().isClient() && !videoCallSignalingManager.isCallInProgress() && !chatReconnectionManager.isSignOutForced()) {
                videoCallSignalingManager.checkIncomingCalls(chatId);
            }
        } catch (NullPointerException npe) {
            FirebaseCrashlytics.getInstance().log("NPE resuming chat activity when trying to read incoming calls");
            FirebaseCrashlytics.getInstance().recordException(npe);
        }
    }

    private void onConnectedFromAnotherDevice() {
        view.showChatDisconnected();
        // The stream is stopped so a chat cannot be opened while the session belongs to another
        // device.
        cancelSubscription(chatsSubscription);
    }

    private void onChatReconnected() {
        // After reconnecting, non-client users go back to the list, while client users and an
        // unknown user resubscribe to the chats stream.
        if (loggedUser != null && !loggedUser.getRole().isClient()) {
            view.showChatList();
        } else {
            chatsSubscription = subscribeObservable(chatInterceptor.getChats(), getSubscriber());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume in reverse, so no bus event or reconnection callback reaches a paused
        // presenter.
        interactorBus.unregister(this);
        getUserMe.unregister();
        getSubscription.unregister();
        chatReconnectionManager.setDisconnectionCallback(null);
        chatReconnectionManager.setReconnectionCallback(null);
        chatReconnectionManager.unregister();

        // cancelSubscription accepts the null left behind by the subscriber after it opened a
        // chat.
        cancelSubscription(chatsSubscription);
    }

    @Override
    public void onStop() {
        // Clearing started stops navigateIfNecessary from navigating while stopped.
        started = false;
        chatReconnectionManager.unregister();
        super.onStop();
    }

    /**
     * Overrides the base method, so the view reference is not cleared here.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * Both interactors post their responses on the same bus, so the interactor reference tells
     * them apart.
     */
    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> event) {
        if (event.getInteractor() == getUserMe) {
            loggedUser = (UserEntity) event.getResponse().entity;
            // Requested first; it sends nothing unless the user's role reports isClient.
            requestSubscription();
            // A RENEWAL_PENDING user gets the payment error, and SUBSCRIPTION_FINISHED gets the
            // plans button, before any subscription arrives.
            if (loggedUser.getStatus() == UserStatus.RENEWAL_PENDING) {
                view.showPaymentError();
            } else if (loggedUser.getStatus() == UserStatus.SUBSCRIPTION_FINISHED) {
                view.showPlansButton();
            }
        } else if (event.getInteractor() == getSubscription) {
            // updatePlansState runs with the new subscription, and only the CUSTOMER role sees its
            // effect.
            subscriptionEntity = (SubscriptionEntity) event.getResponse().entity;
            updatePlansState();

            // A successful subscription load marks the tracked user as subscribed; onErrorEvent
            // sets the same property to false.
            EventTracker.INSTANCE.setProperty(new Property("subscribed", String.valueOf(true)));

            // Shown for any role, unlike updatePlansState, which only acts for customers.
            if (subscriptionEntity.getStatus() == SubscriptionStatus.INCOMPLETE) {
                view.showPaymentError();
            }
        }
    }

    @Subscribe
    void onModelChange(ModelChangedEvent event) {
        // Cached or updated models update the badge like a response does, but they do not trigger
        // a subscription request.
        if (event.getInteractor() == getUserMe) {
            loggedUser = (UserEntity) ((EntityResponse) event.getResponse()).entity;
            if (loggedUser.getStatus() == UserStatus.RENEWAL_PENDING) {
                view.showPaymentError();
            } else if (loggedUser.getStatus() == UserStatus.SUBSCRIPTION_FINISHED) {
                view.showPlansButton();
            }
        }

        if (event.getInteractor() == getSubscription) {
            subscriptionEntity = (SubscriptionEntity) ((EntityResponse) event.getResponse()).entity;

            // A null subscription model leaves the previous subscription and the badge unchanged.
            if (subscriptionEntity != null) {
                updatePlansState();
            }
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // User load failures go to the inherited invalid-token handling.
        if (event.getInteractor() == getUserMe) {
            handleInvalidApiToken(event);
        }

        if (event.getInteractor() == getSubscription) {
            // Runs with whatever subscription was last stored; with none, a customer in a normal
            // status gets the plans button.
            updatePlansState();

            EventTracker.INSTANCE.setProperty(new Property("subscribed", String.valueOf(false)));
        }
    }

    /**
     * For customers only, the user's status is checked first and the subscription second. Example:
     * status neither RENEWAL_PENDING nor SUBSCRIPTION_FINISHED with a PAST_DUE subscription sets
     * paymentError and shows the error; INCOMPLETE shows the error without setting the flag; any
     * other status hides the plans button; no subscription shows it.
     */
    public void updatePlansState() {
        if (loggedUser != null && loggedUser.getRole() == UserRole.CUSTOMER) {
            if (loggedUser.getStatus() == UserStatus.RENEWAL_PENDING) {
                this.paymentError = true;
                view.showPaymentError();
            } else if (loggedUser.getStatus() == UserStatus.SUBSCRIPTION_FINISHED) {
                view.showPlansButton();
            } else {
                if (subscriptionEntity != null) {
                    if (subscriptionEntity.getStatus() == SubscriptionStatus.PAST_DUE) {
                        this.paymentError = true;
                        view.showPaymentError();
                    } else if (subscriptionEntity.getStatus() == SubscriptionStatus.INCOMPLETE) {
                        view.showPaymentError();
                    } else {
                        view.hidePlansButton();
                    }
                } else {
                    view.showPlansButton();
                }
            }
        }
    }

    /**
     * Only onNext acts; completion and errors of the chats stream are ignored.
     */
    private Subscriber<List<Chat>> getSubscriber() {
        return new Subscriber<List<Chat>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Chat> chats) {
                // Only the first chat is inspected, and an empty list does nothing.
                if (chats.size() > 0) {
                    if (chats.get(0).getRole() == ChatParticipant.ChatParticipantRole.CLIENT) {
                        // The stream stops after the first CLIENT chat, so a later emission cannot
                        // navigate a second time.
                        cancelSubscription(chatsSubscription);
                        // Nulled so later cancelSubscription calls skip it.
                        chatsSubscription = null;
                        chatId = chats.get(0).getId();
                        view.showChat(chatId);
                    }
                }
            }
        };
    }

    public void onSettingsClicked() {
        view.finishFragments();
        router.openSettings();
    }

    public void onCardClicked() {
        // Users flagged with a payment problem are sent to manage their subscription rather than
        // to buy a plan.
        if (paymentError) {
            router.openMySubscription();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("from", "toolbar_card_button");
            EventTracker.INSTANCE.sendEvent(new Event("open_plans", params));

            // Sends the open_plans event with from set to toolbar_card_button, then opens plans
            // for the logged user's id.
            router.openPlans(loggedUser.getId());
        }
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * Lets the host open a chat set through setChatId once the presenter has started; before
     * onStart, onStart itself shows it.
     */
    public void navigateIfNecessary() {
        if (started && chatId != null) {
            view.showChat(chatId);
        }
    }

    /* Lifecycle */
    @Override
    public void onCreate(Bundle arguments) {

    }

    /**
     * Clears chatId for non-customers so the next onStart shows the list rather than reopening the
     * same chat.
     */
    public void onChatReadyToDismiss() {
        // Move into chat list
        if (loggedUser.getRole() != UserRole.CUSTOMER) {
            chatId = null;
            view.showChatList();
        } else {
            view.finishView();
        }
    }
}
