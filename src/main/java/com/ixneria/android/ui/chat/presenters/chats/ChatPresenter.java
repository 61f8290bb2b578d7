/*
 * Presents a single chat conversation. Once setChatId has supplied an id, onStart subscribes to
 * the chat model. Each chat emission records the last-seen event once, resumes the status
 * behaviour, starts the event list stream and refreshes composer state, toolbar and banners. The
 * event stream fills the controller's item list and decides where the list scrolls, using the
 * last-seen event pk kept in the controller. onStart registers the buses, rating and contract
 * helpers, the optional Flexo helper and the video call listener, and onStop undoes each of these;
 * the chat subscription is cancelled in onStop but the event subscription only in onDestroy.
 */
package com.ixneria.android.ui.chat.presenters.chats;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixneria.android.chat.behaviours.ChatStatusBehaviour;
import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.core.controllers.chats.ChatController;
import com.ixneria.android.core.events.chats.PaymentInfoRelatedActionTriggeredEvent;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.AppRatingStatus;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.views.chats.ChatView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ChatPresenter extends BaseChatPresenterImpl<ChatView> {
    
    private ChatController controller;
    
    private ChatStatusBehaviour chatStatusBehaviour;
    private FlexoChatPresenterHelper flexoChatPresenterHelper;
    
    private Subscription chatSubscription;
    private Subscription chatEventsSubscription;
    
    private String chatId;
    private ChatView chatView;

    /**
     * Set on the first chat emission after a start and cleared in onStop; onStart calls onResumed
     * only when it is already set.
     */
    private boolean isResumed;
    /**
     * Makes sure the last-seen pk is copied from the chat only once per presenter lifetime;
     * onDestroy resets it.
     */
    private boolean hasLastSeenEventPkBeenSet;

    private AppRatingHelper appRatingHelper;
    private UserEntity loggedUser;

    private CreatePendingContracts createPendingContracts;
    private VideoCallSignalingManager.EventListener videoCallEventListener;
    private VideoCallSignalingManager videoCallSignalingManager;
    
    public ChatPresenter(
            ChatView chatView,
            ChatController controller,
            ChatStatusBehaviour chatStatusBehaviour,
            ChatInterceptor chatInterceptor,
            EventBus bus,
            Router router,
            ResourceManager resourceManager,
            GetUserMe getUserMe,
            ChatReconnectionManager chatReconnectionManager,
            CreatePendingContracts createPendingContracts,
            VideoCallSignalingManager videoCallSignalingManager,
            GetFlexoStatus getFlexoStatus,
            FlexoStatusRealTimeController flexoStatusRealTimeController,
            Connectivity connectivity,
            AppRatingHelper appRatingHelper
    ) {
        super(chatView, chatInterceptor, bus, router, resourceManager, chatReconnectionManager);

        this.chatView = chatView;
        this.controller = controller;
        this.chatStatusBehaviour = chatStatusBehaviour;
        this.appRatingHelper = appRatingHelper;
        this.router = router;
        this.createPendingContracts = createPendingContracts;
        // The user is fetched once here, so every later role check uses this snapshot.
        loggedUser = getLoggedUser(getUserMe);
        this.videoCallSignalingManager = videoCallSignalingManager;
        // The Flexo helper is created only for client users and stays null otherwise, which is why
        // onStart and onStop check it for null.
        if (loggedUserRoleIsNotNull()) {
            if (loggedUser.getRole().isClient()) {
                flexoChatPresenterHelper = new FlexoChatPresenterHelper(
                        chatView,
                        getFlexoStatus,
                        bus,
                        flexoStatusRealTimeController,
                        connectivity
                );
            } else router.openSignIn();
        }

        // Tapping an image or GIF event opens its preview; taps on other events are ignored.
        controller.setOnItemClickedListener((event, view1) -> {
            if (event.isImage() || event.isGif()) {
                navigateToChatGallery(event);
            }
        });
        videoCallEventListener = getVideoCallEventListener();
    }

    /**
     * Returns true only when the user exists and is a client. Any exception while reading the role
     * is logged to Crashlytics, with the user id when known, and reported as false instead of
     * propagating.
     */
    private boolean loggedUserRoleIsNotNull() {
        try {
            return loggedUser != null && loggedUser.getRole().isClient();
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log("W/TAG:" + getClass().getSimpleName() + "checking if logged user role is not null");

            if (loggedUser != null) {
                FirebaseCrashlytics.getInstance().setUserId(loggedUser.getId());
            }

            FirebaseCrashlytics.getInstance().recordException(exception);
            return false;
        }
    }

    private VideoCallSignalingManager.EventListener getVideoCallEventListener() {
        return new VideoCallSignalingManager.EventListener() {

            @Override public void onIncomingCall(VideoCallEntity videoCall) {

            }

            @Override public void onCallCreated(VideoCallEntity videoCall) {

            }

            @Override public void onCallConnected(VideoCallEntity videoCall) {

            }

            // Only the end of a call acts here: a therapist gets the video call button back once
            // the call finishes.
            @Override public void onCallEnded(VideoCallEntity videoCall) {
                if (loggedUser.getRole().isTherapist()) {
                    view.enableVideoCallButton();
                }
            }
        };
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
        // No saved state exists at this point, so the participants view receives a null bundle.
        setViews(chatId, null);
        if (loggedUser.getRole().isClient()) flexoChatPresenterHelper.setChatId(chatId);
        // Hands the id to the status behaviour, which onStart and the chat subscriber later resume
        // and onStop pauses.
        chatStatusBehaviour.inject(chatId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // loadChat does nothing until setChatId has given an id, and nothing while a chat
        // subscription is still active.
        loadChat();
        view.unBlockView();

        if (isResumed) {
            chatStatusBehaviour.onResumed();
        }
        // Registering on the default bus is what delivers PaymentInfoRelatedActionTriggeredEvent
        // to onChatRelatedActionTriggered; each register here has a matching unregister in onStop.
        EventBus.getDefault().register(this);
        interactorBus.register(this);
        appRatingHelper.register();
        createPendingContracts.register();

        if (flexoChatPresenterHelper != null) {
            flexoChatPresenterHelper.start();
        }

        videoCallSignalingManager.addListener(videoCallEventListener);
        // Runs on every start, but only therapists send the request.
        createPendingContracts();
        if (loggedUserRoleIsNotNull()) {
            appRatingHelper.checkRatingStatus();
        }
    }

    private void initBanners() {
        String idUser;
        // Clients pass their own id; otherwise the banners use the chat participant's id, read
        // from the cached chat model.
        if (loggedUser.getRole().isClient()) {
            idUser = loggedUser.getId();
        } else {
            final Chat chat = chatInterceptor.getChatModel(chatId);
            idUser = chat.getParticipant().getId();
        }

        view.initBanners(idUser);
    }

    private void initToolbar() {
        Chat chat = chatInterceptor.getChatModel(chatId);

        // The toolbar variant follows the chat's isClient flag, not the logged user's role.
        if (chat.isClient()) {
            view.showClientToolbarChatParticipant(chat);
        } else {
            view.showTherapistToolbarChatParticipant(chat);
        }
    }

    public void onMenuReady() {
        // Without a logged user the menu cannot be set up, so the user is sent to sign in.
        if (loggedUser == null) {
            router.openSignIn();
        } else if (loggedUser.getRole().isClient()) {
            view.hideVideoCallMenuItem();
        } else { //es coach
            view.showVideoCallMenuItem();
            view.hideSettingsMenu();
            // While a call is running the item is disabled; otherwise finishOldCalls is asked to
            // close earlier calls.
            if (videoCallSignalingManager.isCallInProgress()) {
                view.disableVideoCallMenuItem();
            } else {
                videoCallSignalingManager.finishOldCalls();
            }
        }
    }

    private void createPendingContracts() {
        try {
            // Therapists request pending contracts, with themselves as the contracted party and
            // the chat participant as contractor, using a network-then-cache policy. Any exception
            // here is sent to Crashlytics and does not stop onStart.
            if (loggedUser.getRole().isTherapist()) {
                final CreatePendingContracts.Request request = new CreatePendingContracts.Request();
                request.contracted_id = loggedUser.getId();
                final Chat chat = chatInterceptor.getChatModel(chatId);
                request.contractor_id = chat.getParticipant().getId();
                request.cachePolicyClass = NetworkThenCacheRequest.class;
                createPendingContracts.execute(request);
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        
        // Only the chat stream is cancelled. The event stream stays subscribed, so loadChatEvents
        // returns early on the next start and the existing stream keeps feeding the list.
        cancelChatSubscription();
        
        // Clearing isResumed makes the next chat emission call onResumed again.
        isResumed = false;
        chatStatusBehaviour.onPaused();

        if (flexoChatPresenterHelper != null) {
            flexoChatPresenterHelper.stop();
        }

        // Unblocking here undoes blockView from onVideoCallClick if the screen stops while a call
        // is being started.
        view.unBlockView();
        EventBus.getDefault().unregister(this);
        interactorBus.unregister(this);
        appRatingHelper.unregister();
        createPendingContracts.unregister();
        videoCallSignalingManager.removeListener(videoCallEventListener);
    }

    @Override
    public void onResume() {
        
    }

    @Override
    public void onPause() {
        
    }

    @Override
    public void onDestroy() {
        if (chatStatusBehaviour != null) {
            chatStatusBehaviour.clear();
            chatStatusBehaviour = null;
        }

        cancelChatSubscriptions();

        // With the interceptor and id null, loadChat and loadChatEvents both return early from now
        // on.
        chatInterceptor = null;
        chatId = null;
        controller = null;
        hasLastSeenEventPkBeenSet = false;

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    private void setViews(String chatId, Bundle savedInstanceState) {
        view.setChatTextComposerView(chatId);
        view.setChatParticipantsView(savedInstanceState);
    }

    private void loadSubscriptions() {
        loadChat();
    }

    private void loadChatEvents() {
        
        // At most one event subscription exists at a time; it is reset only by onError or
        // onDestroy.
        if (chatEventsSubscription != null) {
            return;
        }
        
        if (chatInterceptor == null || TextUtils.isEmpty(chatId)) {
            return;
        }
        
        // Events are observed on the main thread because the subscriber updates the controller and
        // scrolls the view.
        chatEventsSubscription = chatInterceptor.getChatEvents(chatId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getEventsSubscriber());
    }
    
    private void loadChat() {
        
        // onStop nulls this field, so each start creates at most one new chat subscription.
        if (chatSubscription != null) {
            return;
        }
        
        if (chatInterceptor == null || TextUtils.isEmpty(chatId)) {
            return;
        }
        
        chatSubscription = subscribeObservable(
                chatInterceptor.getChat(chatId),
                getChatSubscriber()
        );
    }

    private Subscriber<Chat> getChatSubscriber() {

        return new Subscriber<Chat>() {

            @Override
            public void onNext(Chat chat) {

                // The pk comes from the first emission only, so the first event batch scrolls
                // relative to the state when the chat opened.
                if (hasLastSeenEventPkBeenSet == false) {

                    controller.setLastSeenEventPk(chat.getLastSeenEventPk());

                    hasLastSeenEventPkBeenSet = true;
                }

                if (isResumed == false) {
                    chatStatusBehaviour.onResumed();

                    isResumed = true;
                }
                // Started after the last-seen pk is set, so the first event batch can locate the
                // first unseen event; on later emissions it returns early.
                loadChatEvents();

                handleChatChanges(chat);
                handleChatUserStatusChanges(chat);
                // Toolbar and banners are rebuilt from the cached chat model on every emission.
                initToolbar();
                initBanners();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }
    
    private void cancelChatSubscription() {

        cancelSubscription(chatSubscription);

        chatSubscription = null;
    }

    private void handleChatChanges(Chat chat) {
        
        chatStatusBehaviour.setChatLeft(chat.isLeft());
        
        if (chat.isLeft()) {
            view.setChatDisabledComposerView();
        }
    }

    private void handleChatUserStatusChanges(Chat chat) {
        new ChatStatusChangeHandler(view).handleChatActions(chat);
    }
    
    private Subscriber<List<ChatEvent>> getEventsSubscriber() {
        
        return new Subscriber<List<ChatEvent>>() {
            
            @Override
            public void onNext(List<ChatEvent> chatEvents) {
                // Empty batches return before notifyDataSetChanged, leaving the list as it was.
                if (chatEvents == null || chatEvents.size() == 0) {
                    return;
                }

                // Read before setItems, so it tells whether the user was at the bottom of the old
                // list.
                boolean isLastPositionVisible = view.isLastPositionVisible();

                int newItemCount = chatEvents.size();
                int controllerItemCount = controller.getItemCount();
                
                // A batch the same size as the current list is treated as unchanged, though the
                // adapter is still notified below. A smaller or larger batch replaces the items.
                if (controllerItemCount == newItemCount || newItemCount <= 0) {
                    // No se agregaron nuevos eventos

                } else {
                    // A batch arriving while the controller still holds nothing is tracked as a
                    // chat open.
                    if (controllerItemCount == 0) {
                        //trackear cada vez que se abre el chat
                        trackChatOpen();
                    }

                    // A new ArrayList is handed over, so the controller's list is a separate copy
                    // of the emitted one.
                    controller.setItems(new ArrayList<ChatEvent>(chatEvents));

                    ChatEvent lastEventAdded = chatEvents.get(newItemCount - 1);

                    // First batch: scroll to the first unseen event. With 10 events and the last
                    // seen pk at index 6, the view scrolls to 7; at index 9, the last, it stays at
                    // 9; if the pk is missing, nothing scrolls.
                    if (controllerItemCount == 0) {

                        int lastNonSeenEventIndex = getFirstNonSeenEventPosition(
                                controller.getLastSeenEventPk(),
                                chatEvents
                        );

                        if (lastNonSeenEventIndex != -1) {
                            view.scrollToPosition(lastNonSeenEventIndex);
                        }

                    } else if (lastEventAdded.isMine() == true) {

                        // Own messages always scroll to the bottom and count as seen.
                        view.scrollToBottom();

                        controller.setLastSeenEventPk(lastEventAdded.getPk());

                    } else {

                        // Others' messages scroll only when the user was already at the bottom,
                        // yet the last-seen pk advances either way.
                        if (isLastPositionVisible == true) {
                            view.scrollToBottom();
                        }

                        controller.setLastSeenEventPk(lastEventAdded.getPk());
                    }
                }
                view.notifyDataSetChanged();
            }
            
            @Override
            public void onCompleted() {
                
            }

            @Override
            public void onError(Throwable e) {
                chatEventsSubscription = null;
            }
        };
    }

    private void trackChatOpen() {
        Event event = new Event("chat_open");
        EventTracker.INSTANCE.sendEvent(event);
    }

    private void cancelChatSubscriptions() {
        
        cancelSubscription(chatEventsSubscription);

        chatEventsSubscription = null;

        cancelChatSubscription();
    }

    private int getFirstNonSeenEventPosition(long lastSeenEventPk, List<ChatEvent> chatEvents) {

        // -1 means no position. It is returned for a null or empty list, a last-seen pk of -1, or
        // a pk not present in the list.
        int lastNonSeenEventPKIndex = -1;

        if (chatEvents == null || chatEvents.size() == 0 || lastSeenEventPk == -1) {
            return lastNonSeenEventPKIndex;
        }
        
        int chatEventLastIndex = chatEvents.size() - 1;
        
        // Start reading events from last position to first position 
        
        for (int i = chatEventLastIndex; i >= 0; i--) {
            
            // Scanning from the end finds the latest event with the pk; null entries are skipped.
            ChatEvent e = chatEvents.get(i);
            
            if (e == null) {
                continue;
            }
            
            if (e.getPk() == lastSeenEventPk) {
                
                // The event after the seen one is the first unseen. When the seen event is the
                // last there is no next position, so the last index is kept.
                lastNonSeenEventPKIndex = (chatEventLastIndex == i) ? i : i + 1;
                
                break;
            }
        }
        
        return lastNonSeenEventPKIndex;
    }

    private void navigateToChatGallery(ChatEvent chatEvent) {
        // GIFs open by id; other events, which reach here only as images, open by thumbnail and
        // full URL.
        if (chatEvent.isGif()) {
            router.openGifPreview(chatEvent.getGifId());
        } else {
            router.openImagePreview(chatEvent.getThumbnail(), chatEvent.getUrl());
        }
    }

    public boolean isVoicemessageCapabilityEnabled() {
        // Because && binds tighter than ||, a COACH participant returns true whatever its
        // capabilities. Other participants need bit 32 set and a known chat.
        boolean chatAvailable = chatInterceptor != null && !TextUtils.isEmpty(chatId);
        ChatParticipant participant = chatInterceptor.getChatModel(chatId).getParticipant();
        return participant.getRole().equals(ChatParticipant.ChatParticipantRole.COACH) || isVoiceMessageSupported(participant.getCapabilities()) && chatAvailable;
    }

    public boolean isVoiceMessageSupported(int capabilities) {
        // Reuses the voice message flag from ChatParticipantsPresenter: 49 & 32 is non-zero, so 49
        // counts as supported, while 16 does not.
        return (capabilities & ChatParticipantsPresenter.VOICEMESSAGE_CAPABILITY) != 0;
    }

    public void manageBackAction() {
        // Back closes the emoji keyboard first, then the expanded action panel, and leaves the
        // chat only when neither is open.
        if (chatView.isEmojisKeyboardVisible()) {
            chatView.hideEmojisKeyboard();
        } else if (chatView.isMoreActionsExpanded()) {
            chatView.collapsedMoreActions();
        } else {
            chatView.backChat();
        }
    }

    @Subscribe
    public void onChatRelatedActionTriggered(PaymentInfoRelatedActionTriggeredEvent event) {
        // Only SEE_PLANS is handled: an open_plans event tagged from coach_message is tracked
        // before the plans screen opens for the logged user.
        if (event.getRelatedAction() == ChatEvent.PaymentInfoRelatedAction.SEE_PLANS) {
            Map<String, String> properties = new HashMap<>();
            properties.put("from", "coach_message");
            Event event1 = new Event("open_plans", properties);
            EventTracker.INSTANCE.sendEvent(event1);
            router.openPlans(loggedUser.getId());
        }
    }

    public void onScrollToBottomClicked() {
        view.scrollToBottom();
    }

    public void onVideoCallClick() {
        Event event = new Event("start_video_call");
        EventTracker.INSTANCE.sendEvent(event);
        // The view stays blocked until onStart or onStop unblocks it, when the screen comes back
        // or leaves.
        view.blockView();
        videoCallSignalingManager.startVideoCall(chatId);
        router.openVideoCall(chatId, false);
    }

    public void onPermissionsNotGranted() {
        view.requestVideoCallPermissions();
    }

    public void openAppSettings() {
        router.openAppSettings();
    }

    public void onUserRefuseToRateApp() {
        // Declining stores DELAYED and accepting below stores VOTED, both through the rating
        // helper.
        appRatingHelper.updateAppRatingStatus(AppRatingStatus.DELAYED);
    }

    public void onUserAcceptToRateApp() {
        appRatingHelper.updateAppRatingStatus(AppRatingStatus.VOTED);
    }
}
