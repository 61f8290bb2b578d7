/*
 * Drives the chat screen's toolbar. On start it subscribes to the chat, and whenever the chat's
 * participant changes it sets the title, status, avatar and badge, then follows that participant's
 * session stream for status updates. For an offline client it asks the user interactor for the
 * user under a stored request code. Responses arriving on the event bus are routed by that code
 * either to the last-connection text or to the avatar. The shared state is the current
 * participant, the loaded user and the last request code. onStop unregisters, cancels both
 * subscriptions and clears chatId and participant.
 */
package com.ixneria.android.ui.chat.presenters.chats;

import android.os.Bundle;

import com.ixneria.android.chat.domain.models.ChatParticipantSession;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.chat.utils.Utils;
import com.ixneria.android.common.utils.DateFormatUtils;
import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.common.constants.ApiConstant;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.views.chats.ChatToolbarLayoutView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;

public class ChatToolbarLayoutPresenter extends BaseChatPresenterImpl<ChatToolbarLayoutView> {

    /**
     * Id of the chat whose participant fills the toolbar; read by loadChat and cleared in onStop.
     */
    private String chatId;
    /**
     * Participant currently shown. It is null until the first chat emission and again after stop,
     * so the next emission always counts as a change.
     */
    private ChatParticipant participant;
    private Subscription chatSubscription;
    private Subscription participantsSessionSubscription;
    private GetUser getUser;
    /**
     * Last user entity delivered by getUser, shared by the avatar display and the last-connection
     * display.
     */
    private UserEntity user;
    /**
     * Code of the latest offline-status user request, starting at 0. A user response carrying this
     * code renders the last-connection date, and any other code renders the avatar.
     */
    private int lastConnectionRequestCode;

    public ChatToolbarLayoutPresenter(ChatToolbarLayoutView view, String chatId,
                                      ChatParticipant participant, GetUser getUser, EventBus eventBus, Router router,
                                      ChatInterceptor chatInterceptor, ResourceManager resourceManager,
                                      ChatReconnectionManager chatReconnectionManager) {
        super(view, chatInterceptor, eventBus, router, resourceManager, chatReconnectionManager);
        this.chatId = chatId;
        this.getUser = getUser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Empty
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering before loadChat means the response to any getUser request that the first
        // chat emission triggers is delivered to the handlers below.
        interactorBus.register(this);
        getUser.register();
        loadChat();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        super.onStop();
        this.chatId = null;
        interactorBus.unregister(this);
        getUser.unregister();
        // Cancels both the chat stream and the session stream, so their subscribers stop reaching
        // the view after stop.
        cancelParticipantsSubscriptions();
        // With participant cleared, the first chat emitted after a later start passes
        // isParticipantChanging and rebuilds every toolbar view.
        this.participant = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //Empty
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> event) {
        // Only getUser events are handled, and a response with a null entity is ignored. Example:
        // the OFFLINE branch stores code 4711 and requests the user, so a response with code 4711
        // goes to checksLastConnectionDate. A thumbnail request made with another code goes to
        // showThumbnail.
        if (event.getInteractor() == getUser) {
            if (event.getResponse().entity != null) {
                user = (UserEntity) event.getResponse().entity;
                if (event.code == lastConnectionRequestCode) {
                    checksLastConnectionDate();
                } else {
                    showThumbnail();
                }
            }
        }
    }

    @Subscribe
    public void onModelChange(ModelChangedEvent event) {
        if (event.getInteractor() == getUser) {
            // Model changes from getUser use the same routing by request code as responses.
            user = (UserEntity) ((EntityResponse) event.getResponse()).entity;
            if (event.code == lastConnectionRequestCode) {
                checksLastConnectionDate();
            } else {
                showThumbnail();
            }
        }
    }

    /**
     * Display order is avatar URL, then thumbnail, then initials from the user name. Empty strings
     * and "/" count as absent.
     */
    private void showThumbnail() {
        // Nothing is drawn while no user has arrived.
        if (user != null) {
            if (user.getAvatarUrl() != null && !user.getAvatarUrl().toString().equals("/") && !user.getAvatarUrl().toString().equals("")) {
                view.setParticipantImageIcon(user.getAvatarUrl().toString());
            } else if (user.getThumbnail() != null && !user.getThumbnail().toString().equals("/") && !user.getThumbnail().toString().equals("")) {
                view.setParticipantImageIcon(user.getThumbnail().toString());
            } else {
                // The initials fallback comes from Utils.getIconText applied to the user name.
                view.showParticipantTextIcon(Utils.getIconText(user.getUserName()));
            }
        }
    }

    private void cancelParticipantsSubscriptions() {
        cancelChatSubscription();
        cancelParticipantsSessionSubscription();
    }

    private void loadChat() {
        // Cancelling first keeps at most one chat subscription alive.
        cancelChatSubscription();
        chatSubscription = subscribeObservable(
                chatInterceptor.getChat(chatId),
                getChatSubscriber()
        );
    }

    /**
     * Only onNext acts. Completion and errors are ignored, so the toolbar keeps whatever it last
     * showed.
     */
    private Subscriber<Chat> getChatSubscriber() {
        return new Subscriber<Chat>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Chat chat) {
                ChatToolbarLayoutPresenter.this.onChat(chat);
            }
        };
    }

    /**
     * An emission whose participant id is unchanged does nothing, so the user is not requested
     * again and the session stream is not resubscribed.
     */
    private void onChat(Chat chat) {
        ChatParticipant newParticipant = chat.getParticipant();
        if (isParticipantChanging(newParticipant)) {
            participant = newParticipant;
            setParticipantViews(participant);
            loadChatParticipantsSessions(participant.getId());
        }
    }

    /**
     * A change is reported when no participant is held yet, when exactly one of the two ids is
     * null, or when both ids are non-null and differ. For example, "a1" against "a1" gives false,
     * null against "a1" gives true, and two null ids give false.
     */
    private boolean isParticipantChanging(ChatParticipant newParticipant) {
        return
                participant == null ||
                        (participant.getId() == null && newParticipant.getId() != null) ||
                        (participant.getId() != null && newParticipant.getId() == null) ||
                        (participant.getId() != null && newParticipant.getId() != null &&
                                !participant.getId().equals(newParticipant.getId()));
    }

    private void setParticipantViews(ChatParticipant chatParticipant) {
        if (chatParticipant == null) {
            return;
        }
        view.setTitle(chatParticipant.getName());
        // Applies the session the interceptor returns right away, so a status shows before the
        // session stream emits.
        handleParticipantSession(chatInterceptor.getChatParticipantSession(chatParticipant.getId()));

        getUserThumbnail(chatParticipant);

        configBadge();
    }

    private void getUserThumbnail(ChatParticipant chatParticipant) {
        // A non-empty id requests the user under a fresh random code rather than
        // lastConnectionRequestCode, so the response normally goes to showThumbnail. A null or
        // empty id shows the default coach avatar instead.
        if (chatParticipant.getId() != null && !chatParticipant.getId().equals("")) {
            updateUser(BaseRequest.generateRandomCode());
        } else {
            showFakeCoachThumbnail();
        }
    }

    private void configBadge() {
        // Only clients get a badge, and it is keyed by participant id.
        if (participant.getRole().isClient()) {
            view.enableBadge(participant.getId());
        } else {
            view.disableBadge();
        }
    }

    private void showFakeCoachThumbnail() {
        view.setParticipantImageIcon(ApiConstant.getDefaultCoachAvatarUrl());
    }

    /**
     * The field is nulled after cancelling, so a later cancel finds nothing left to cancel.
     */
    private void cancelChatSubscription() {
        cancelSubscription(chatSubscription);
        chatSubscription = null;
    }

    private void cancelParticipantsSessionSubscription() {
        cancelSubscription(participantsSessionSubscription);
        participantsSessionSubscription = null;
    }

    private void loadChatParticipantsSessions(String participantId) {
        // Only one session subscription exists at a time; it is replaced when the participant
        // changes.
        cancelParticipantsSessionSubscription();
        participantsSessionSubscription = subscribeObservable(
                chatInterceptor.getChatParticipantsSessions(participantId),
                getParticipantsSessionSubscriber()
        );
    }

    private Subscriber<ChatParticipantSession> getParticipantsSessionSubscriber() {
        return new Subscriber<ChatParticipantSession>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ChatParticipantSession chatParticipantSession) {
                ChatToolbarLayoutPresenter.this.handleParticipantSession(chatParticipantSession);
            }
        };
    }

    private void handleParticipantSession(ChatParticipantSession chatParticipantSession) {
        // A null session leaves the status display as it is.
        if(chatParticipantSession == null){
            return;
        }
        // COMPOSING shows typing for any role. ONLINE and IDLE show online for clients and hide
        // the status for everyone else. OFFLINE fetches the user for a client so the last
        // connection can be shown, and shows plain offline for a therapist. Other roles get no
        // change when offline.
        switch (chatParticipantSession.getStatus()) {
            case COMPOSING:
                view.setParticipantComposing();
                break;
            case ONLINE:
            case IDLE:
                if (participant.getRole().isClient()) {
                    view.setParticipantOnline();
                } else {
                    view.hideStatus();
                }
                break;
            case OFFLINE:
                if (participant.getRole().isClient()) {
                    // The new code is stored before the request is sent, so the matching response
                    // is recognised as a last-connection response.
                    lastConnectionRequestCode = BaseRequest.generateRandomCode();
                    updateUser(lastConnectionRequestCode);
                } else if (participant.getRole().isTherapist()) {
                    view.setParticipantOffline();
                }
                break;
            default:
                break;
        }
    }

    private void updateUser(int requestCode) {
        // An empty participant id sends no request at all.
        if (!participant.getId().equals("")) {
            EntityRequest request = new EntityRequest();
            request.id = participant.getId();
            request.cachePolicyClass = CacheThenNetworkRequest.class;
            // The caller's code travels with the request, which is how the handlers tell
            // last-connection requests from avatar requests.
            request.code = requestCode;
            request.multipleSubscribers = true;
            getUser.execute(request);
        }
    }

    /**
     * Clients open the customer profile; every other role opens the therapist profile.
     */
    public void openTherapistProfile() {
        if (participant.getRole().isClient()) {
            router.openCustomerProfile(participant.getId());
        } else {
            router.openTherapistProfile(participant.getId());
        }
    }

    /**
     * Renders the same way as checksLastConnectionDate, but without its null and role checks.
     */
    private void getLastConnectionDate() {
        if (user.getLastMessageDate() == 0) {
            view.setParticipantOnline();
        } else {
            long lastConnectionDateInLongN = TimeUtils.convertTime(user.getLastMessageDate(), TimeUtils.SECOND, TimeUtils.MILLISECOND);
            if (!new DateFormatUtils().isOneDayOlder(lastConnectionDateInLongN)) {
                view.setParticipantOfflineDate(new DateFormatUtils().getHourMinuteString(new Date(lastConnectionDateInLongN)));
            } else {
                view.setParticipantOfflineDate(new DateFormatUtils().getDateString(new Date(lastConnectionDateInLongN)));
            }
        }
    }

    private void checksLastConnectionDate() {
        // Only users whose role is neither therapist nor coach are handled. A last-message date of
        // 0 is shown as online.
        if (user != null && !user.getRole().isTherapist() && !user.getRole().isCoach()) {
            if (this.user.getLastMessageDate() == 0) {
                view.setParticipantOnline();
            } else {
                // The stored time is in seconds and Date needs milliseconds, so 90 becomes 90000.
                // While isOneDayOlder is false the text is hour and minute; otherwise it is a date
                // string.
                long lastConnectionDateInLongN = TimeUtils.convertTime(this.user.getLastMessageDate(), TimeUtils.SECOND, TimeUtils.MILLISECOND);
                if (!new DateFormatUtils().isOneDayOlder(lastConnectionDateInLongN)) {
                    view.setParticipantOfflineDate(new DateFormatUtils()
                            .getHourMinuteString(new Date(lastConnectionDateInLongN)));
                } else {
                    view.setParticipantOfflineDate(new DateFormatUtils()
                            .getDateString(new Date(lastConnectionDateInLongN)));
                }
            }
        }
    }
}
