/*
 * Presents the chat list. On start it shows the settings menu, hides video calls, registers for
 * interactor events, reads the fast-assignment state from the network while the view is blocked,
 * and subscribes to the chat-list stream if no live subscription exists. Each list emission is
 * sorted with ChatsComparator, pushed into the controller and view, and replaces the per-chat
 * participant-session subscriptions, whose updates refresh only the matching rows. Fast-assignment
 * read and update responses set the toggle and unblock the view; errors restore the toggle from
 * the last known entity. Clicking a chat posts a navigation event on the default EventBus.
 */
package com.ixneria.android.ui.chat.presenters.chats;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixneria.android.chat.comparators.ChatsComparator;
import com.ixneria.android.chat.domain.models.ChatParticipantSession;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.controllers.ClickableCollectionItemsController;
import com.ixneria.android.core.events.chats.NavigateToChat;
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.assignments.UpdateFastAssignment;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.views.chats.ChatsListView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;

public class ChatsListPresenter extends BaseChatPresenterImpl<ChatsListView> {
    private final ClickableCollectionItemsController<Chat> controller;
    /**
     * Holds one subscription per chat in the latest list, and is null when none are active.
     */
    private List<Subscription> chatSessionParticipantsSubscriptionList;
    private Subscription chatsSubscription;

    private UpdateFastAssignment updateFastAssignment;
    private ReadFastAssignment readFastAssignment;
    /**
     * Last fast-assignment state received, used to restore the toggle after an error.
     */
    private FastAssignmentEntity fastAssignmentEntity;

    public ChatsListPresenter(ChatsListView view,
                              ClickableCollectionItemsController<Chat> controller,
                              ChatInterceptor chatInterceptor,
                              EventBus eventBus,
                              Router router,
                              ResourceManager resourceManager,
                              ChatReconnectionManager chatReconnectionManager,
                              UpdateFastAssignment updateFastAssignment,
                              ReadFastAssignment readFastAssignment) {
        super(view, chatInterceptor, eventBus, router, resourceManager, chatReconnectionManager);
        this.controller = controller;
        this.updateFastAssignment = updateFastAssignment;
        this.readFastAssignment = readFastAssignment;
        // Clicks go to navigateToChat; the position is not used.
        controller.setOnItemClickedListener((item, positioned) ->
                navigateToChat(item)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Empty
    }

    @Override
    public void onStart() {
        super.onStart();
        view.showSettingsMenu();
        view.hideVideoCallMenuItem();
        interactorBus.register(this);
        updateFastAssignment.register();
        readFastAssignment.register();
        readFastAssignmentState();
        // onStop does not cancel the chat stream, so this check stops repeated starts from adding
        // a second subscription; only onDestroy cancels it.
        if (chatsSubscription == null || chatsSubscription.isUnsubscribed()) {
            chatsSubscription = subscribeObservable(
                    chatInterceptor.getChats(),
                    getSubscriber()
            );
        }

    }

    private void readFastAssignmentState() {
        // The view stays blocked until a fast-assignment response or error event unblocks it.
        view.blockView();
        BaseRequest request = new BaseRequest();
        // NetworkOnlyRequest makes the toggle reflect the server state rather than a cached one.
        request.cachePolicyClass = NetworkOnlyRequest.class;
        readFastAssignment.execute(request);
    }

    @Override
    public void onResume() {
        //Empty
    }

    @Override
    public void onPause() {
        //Empty
    }

    @Override
    public void onStop() {
        // Only event delivery stops here; the chat and session subscriptions keep running until
        // onDestroy.
        interactorBus.unregister(this);
        updateFastAssignment.unregister();
        readFastAssignment.unregister();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        cancelSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //Empty
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> event) {
        if (event.getInteractor() == readFastAssignment
                || event.getInteractor() == updateFastAssignment) {
            // Read and update responses are handled the same way, and the toggle follows the
            // returned entity.
            fastAssignmentEntity = (FastAssignmentEntity) event.getResponse().entity;
            if (fastAssignmentEntity.isEnabled()) {
                view.showFastAssignmentActivated();
            } else {
                view.showFastAssignmentDeactivated();
            }
            // Only fast-assignment responses unblock the view.
            view.unBlockView();
        }
    }

    @Subscribe
    public void onInteractorError(ErrorEvent event) {
        if (event.getInteractor() == readFastAssignment
                || event.getInteractor() == updateFastAssignment) {
            // On error the toggle reverts to the last known state, or to deactivated if none is
            // known. Example: the user switches the toggle on, the update fails, and the stored
            // entity is disabled, so the toggle shows deactivated.
            if (fastAssignmentEntity != null && fastAssignmentEntity.isEnabled()) {
                view.showFastAssignmentActivated();
            } else {
                view.showFastAssignmentDeactivated();
            }
            view.unBlockView();
        }
    }

    private void cancelSubscriptions() {
        cancelSubscription(chatsSubscription);
        cancelChatSessionParticipantsSubscriptions();
    }

    private void cancelChatSessionParticipantsSubscriptions() {
        // The list is nulled after cancelling, so the next emission starts a fresh one.
        if (chatSessionParticipantsSubscriptionList != null &&
                chatSessionParticipantsSubscriptionList.size() > 0) {
            for (Subscription subscription : chatSessionParticipantsSubscriptionList) {
                cancelSubscription(subscription);
            }
            chatSessionParticipantsSubscriptionList = null;
        }
    }

    private Subscriber<List<Chat>> getSubscriber() {
        return new Subscriber<List<Chat>>() {
            @Override
            public void onCompleted() {
                //Empty
            }

            @Override
            public void onError(Throwable e) {
                //Empty
            }

            @Override
            public void onNext(List<Chat> chats) {
                toggleEmptyListVisibility(chats);
                // Sorts the emitted list in place before the controller receives it.
                Collections.sort(chats, new ChatsComparator());
                controller.setItems(chats);
                view.notifyDataSetChanged();

                // Each emission replaces the session subscriptions with one per chat. Those from
                // the earlier emission are cancelled first.
                cancelChatSessionParticipantsSubscriptions();
                for (Chat chat : chats) {
                    if (chatSessionParticipantsSubscriptionList == null) {
                        chatSessionParticipantsSubscriptionList = new ArrayList<>();
                    }
                    // One session subscription per chat, so two chats with the same participant
                    // get two subscriptions.
                    chatSessionParticipantsSubscriptionList.add(
                            subscribeObservable(
                                    chatInterceptor.getChatParticipantsSessions(chat.getParticipant().getId()),
                                    newChatParticipantSubscriber()
                            )
                    );
                }
            }
        };
    }

    /**
     * One new subscriber per participant, since cancelling a shared one would end them all.
     * Updates are routed to rows by participant id.
     */
    private Subscriber<ChatParticipantSession> newChatParticipantSubscriber() {
        return new Subscriber<ChatParticipantSession>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ChatParticipantSession chatParticipantSession) {
                setParticipantStatus(chatParticipantSession);
            }
        };
    }

    private void setParticipantStatus(ChatParticipantSession chatParticipantSession) {
        // Session updates are dropped while the view has no adapter.
        if (view.getAdapter() == null) {
            return;
        }
        List<Chat> chats = controller.getItems();
        // Every row whose participant id matches is notified, with the status value as payload.
        // Example: chats at positions 0 and 3 sharing a participant both get notifyItemChanged.
        for (int i = 0; i < chats.size(); i++) {
            if (chats.get(i).getParticipant().getId().equals(chatParticipantSession.getParticipantId())) {
                view.notifyItemChanged(i, chatParticipantSession.getStatus().getValue());
            }
        }
    }

    private void toggleEmptyListVisibility(List<Chat> chats) {
        if (chats.isEmpty()) {
            view.showEmptyList();
        } else {
            view.hideEmptyList();
        }
    }

    private void navigateToChat(Chat chat) {
        // A null chat or an empty chat id does not navigate.
        if (chat == null || TextUtils.isEmpty(chat.getId())) {
            return;
        }
        // Posted on EventBus.getDefault(), not on the bus passed to the constructor.
        EventBus.getDefault().post(new NavigateToChat(chat.getId()));
    }

    public void onActionSettingsClick() {
        router.openSettings();
    }

    public void navigateToAssignments() {
        router.openFastAssignment();
    }

    public void onToggleFastAssignmentClicked(boolean isChecked) {
        // Blocks the view until the update's response or error event unblocks it.
        view.blockView();
        UpdateFastAssignment.Request updateFastAssignmentRequest
                = getUpdateFastAssignmentRequest(isChecked);
        updateFastAssignment.execute(updateFastAssignmentRequest);
    }

    private UpdateFastAssignment.Request getUpdateFastAssignmentRequest(boolean isChecked) {
        UpdateFastAssignment.Request request = new UpdateFastAssignment.Request();
        request.cachePolicyClass = NetworkOnlyRequest.class;
        // The requested state is the switch's new checked value, sent network-only.
        request.enabled = isChecked;
        return request;
    }
}
