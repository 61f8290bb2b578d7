/*
 * Drives the participant header of a chat screen. It loads the chat whose id was saved in the
 * creation bundle and shows the main participant's name and icon. It also follows that
 * participant's live session status and shows or hides the card and banners from the chat state
 * and the user's role. Chat loading and session tracking are two separate subscriptions: each is
 * cancelled before it is replaced, and both are cancelled in onStop. The reconnection manager is
 * registered only between onResume and onPause, and the participant list from the last chat
 * emission backs the voice message capability check.
 */
package com.ixneria.android.ui.chat.presenters.chats;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixneria.android.chat.domain.models.ChatParticipantSession;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.views.chats.ChatParticipantsView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;

public class ChatParticipantsPresenter extends BaseChatPresenterImpl<ChatParticipantsView> {

    public static final String BUNDLE_KEY_CHAT_ID = "CHAT_ID_KEY_PARTICIPANTS";

    /**
     * Capability values are bit flags, tested with a bitwise AND against a participant's
     * capabilities integer.
     */
    public static final int VIDEO_CAPABILITY = 1 << 1;             //2
    public static final int VOICEMESSAGE_CAPABILITY = 1 << 5;      //32
    public static final int GIF_CAPABILITY = 1 << 4;                //16
    /**
     * 49 is 32 + 16 + 1 in binary, so it carries the voice message and GIF bits but not the video
     * bit (2).
     */
    public static final int USER_CAPABILITIES = 49;

    /**
     * Replaced on every chat emission; it stays null until the first one arrives and again after
     * onDestroy.
     */
    private RealmList<ChatParticipant> participants;
    private String chatId;
    private ChatInterceptor chatInterceptor;

    private Subscription chatSubscription;
    private Subscription participantsSessionSubscription;

    public ChatParticipantsPresenter(
            ChatParticipantsView view,
            ChatInterceptor interceptor,
            EventBus bus,
            Router router,
            ResourceManager resourceManager,
            ChatReconnectionManager chatReconnectionManager
    ) {
        super(view, interceptor, bus, router, resourceManager, chatReconnectionManager);
        this.chatInterceptor = interceptor;
    }

    @Override
    public void onResume() {
        chatReconnectionManager.register();
    }

    @Override
    public void onPause() {
        chatReconnectionManager.unregister();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // chatId is only set below, so without saved state nothing is loaded here and onStart's
        // loadChat also returns early.
        if (savedInstanceState == null) {
            return;
        }

        chatId = savedInstanceState.getString(BUNDLE_KEY_CHAT_ID, null);
        Log.d("ChatPPresenter",chatId+"<--");
        // onStart calls loadChat again. Because loadChat cancels any running chat subscription
        // first, the second call replaces the first rather than adding a duplicate.
        loadChat();
    }

    @Override
    public void onStart() {

        loadChat();

        super.onStart();
    }

    @Override
    public void onStop() {

        // Both the chat and the session streams are dropped while stopped. onStart reloads the
        // chat, and its next emission restarts the session stream.
        cancelParticipantsSubscriptions();

        super.onStop();
    }

    @Override
    public void onDestroy() {

        chatId = null;
        participants = null;

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    private void cancelParticipantsSubscriptions() {

        cancelChatSubscription();

        cancelParticipantsSessionSubscription();
    }

    private void loadChat() {

        // Returns quietly when there is no interceptor or id, for example when onCreate received
        // no saved state.
        if (chatInterceptor == null || TextUtils.isEmpty(chatId)) {
            return;
        }

        cancelChatSubscription();

        chatSubscription = subscribeObservable(
                chatInterceptor.getChat(chatId),
                getChatSubscriber()
        );
    }

    private Subscriber<Chat> getChatSubscriber() {

        return new Subscriber<Chat>() {
            @Override
            public void onNext(Chat chat) {
                onChat(chat);
            }

            @Override
            public void onCompleted() {
            }

            // Errors are ignored, so a failed load leaves the views as they were.
            @Override
            public void onError(Throwable e) {
            }
        };
    }

    private void onChat(Chat chat) {

        // The session stream is keyed on the participant's id, so a chat without a participant
        // gets no online or composing status.
        final ChatParticipant participant = chat.getParticipant();

        if (participant != null) {
            loadChatParticipantsSessions(participant.getId());
        }

        setParticipantViews(participant);

        setActionViews(chat);

        // Stored last, so checkVoicemessageCapability reflects the newest emission.
        setParticipants(chat.getParticipants());
    }

    private void setParticipantViews(ChatParticipant participant) {

        if (participant == null) {
            return;
        }

        view.setParticipantName(participant.getName());

        view.setParticipantIcon(participant.getIconText());
    }

    public void setParticipants(RealmList<ChatParticipant> participants) {
        this.participants = participants;
    }

    /**
     * Returns true only if every participant has the voice message bit. The loop stops at the
     * first one without it, and an empty list yields true.
     */
    public boolean checkVoicemessageCapability() {
        for (ChatParticipant participant : participants) {
            if (!isVoiceMessageSupported(participant.getCapabilities())) return false;
        }
        return true;
    }

    public boolean isVoiceMessageSupported(int capabilities) {
        // Example: capabilities 49 gives 49 & 32 = 32, so true; capabilities 16 gives 0, so false.
        return (capabilities & VOICEMESSAGE_CAPABILITY) != 0;
    }

    private void setActionViews(Chat chat) {
        // A client acts on the chat's own state and a therapist on the participant's state. Any
        // other role, or a therapist chat without a participant, leaves the actions untouched.
        if (chat.getRole().isClient()) {
            handleChatActionsAsClient(chat.getState());
        } else if (chat.getRole().isTherapist() && chat.getParticipant() != null) {
            handleChatActionsAsTeraphist(chat.getParticipant().getState());
        }
    }

    private void cancelChatSubscription() {

        cancelSubscription(chatSubscription);

        chatSubscription = null;
    }

    private void cancelParticipantsSessionSubscription() {

        cancelSubscription(participantsSessionSubscription);

        participantsSessionSubscription = null;
    }

    private void loadChatParticipantsSessions(final String participantId) {

        // Each chat emission restarts the session stream, so only the current participant's status
        // reaches the view.
        cancelParticipantsSessionSubscription();

        participantsSessionSubscription = subscribeObservable(
                chatInterceptor.getChatParticipantsSessions(participantId),
                getParticipantsSessionSubscriber()
        );
    }

    private Subscriber<ChatParticipantSession> getParticipantsSessionSubscriber() {

        return new Subscriber<ChatParticipantSession>() {
            @Override
            public void onNext(ChatParticipantSession chatParticipantSession) {
                onChatParticipantSession(chatParticipantSession);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }

    private void onChatParticipantSession(ChatParticipantSession session) {

        // ONLINE and IDLE both show as online; a status with no case leaves the indicator as it
        // is.
        switch (session.getStatus()) {

            case ONLINE:
            case IDLE:
                view.setParticipantOnline();
                break;

            case OFFLINE:
                view.setParticipantOffline();
                break;

            case COMPOSING:
                view.setParticipantComposing();
                break;
        }
    }

    private void handleChatActionsAsClient(String state) {
        // Unassigned, assigned and inactive chats show the card, and transfer, active and change
        // states hide it. Renewal and finished states show their client banners.
        switch (state) {
            case "unassigned":
            case "assigned":
            case "inactive":
                view.showCard();
                break;
            case "transfer_pending":
            case "active":
            case "change_requested":
                view.hideCard();
                break;
            case "renewal_pending":
                view.showClientRenewalPendingBanner();
                break;
            case "subscription_finished":
                view.showClientSubscriptionFinishedBanner();
                break;
            // deleted has no body and falls through to default, so it and any unlisted state hide
            // the banner.
            case "deleted":

            default:
                view.HideBanner();
                break;
        }
    }

    private void handleChatActionsAsTeraphist(String state) {
        // Unassigned, assigned and inactive states leave the therapist's view unchanged.
        switch (state) {
            case "unassigned":
            case "assigned":
            case "inactive":
                break;
            case "transfer_pending":
            case "active":
            case "change_requested":
                view.hideCard();
                break;
            case "renewal_pending":
                view.showTherapistRenewalPendingBanner();
                break;
            case "subscription_finished":
                view.showTherapistSubscriptionFinishedBanner();
                break;
            // deleted falls through to default, as does any unlisted state, and both show the
            // subscription-cancelled message.
            case "deleted":

            default:
                view.showSubscriptionCancelled();
                break;
        }
    }
}
