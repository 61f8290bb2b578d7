/*
 * Reacts to a chat alert that the user is connected from other locations by forcing a chat
 * sign-out, ending video calls and sending a tracking event, and later reports the reconnection.
 * The signOutForced flag links the two phases: userConnectedFromSeveralDevices sets it, and
 * userConnectedToChat clears it when a ChatConnectedEvent arrives. The constructor subscribes both
 * handlers on the default EventBus, and register() also subscribes them on the interactor bus.
 * Both callbacks are optional and are null-checked before use.
 */
package com.ixneria.android.managers.chat;

import android.util.Log;

import com.ixneria.android.chat.domain.models.ChatErrorAlert;
import com.ixneria.android.core.common.events.ChatConnectedEvent;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AndroidChatReconnectionManager implements ChatReconnectionManager {

    /**
     * True from a forced sign-out until the next ChatConnectedEvent; register() also reads it to
     * replay the sign-out to a callback set later.
     */
    private boolean signOutForced;

    private final ChatManager chatManager;
    private final KeychainProvider keychainProvider;
    private VideoCallSignalingManager videoCallSignalingManager;
    /**
     * Tracks only the interactor bus registration; nothing here undoes the default bus
     * registration made in the constructor.
     */
    private boolean registered;
    private ChatReconnectionManager.DisconnectionCallback disconnectionCallback;
    private ChatReconnectionManager.ReconnectionCallback reconnectionCallback;

    private EventBus interactorBus;

    public AndroidChatReconnectionManager(ChatManager chatManager,
                                          KeychainProvider keychainProvider,
                                          EventBus interactorBus,
                                          VideoCallSignalingManager videoCallSignalingManager) {
        this.chatManager = chatManager;
        this.keychainProvider = keychainProvider;
        this.interactorBus = interactorBus;
        this.signOutForced = false;
        this.videoCallSignalingManager = videoCallSignalingManager;
        EventBus.getDefault().register(this);
    }

    public void setDisconnectionCallback(DisconnectionCallback disconnectionCallback) {
        this.disconnectionCallback = disconnectionCallback;
    }

    public void setReconnectionCallback(ReconnectionCallback reconnectionCallback) {
        this.reconnectionCallback = reconnectionCallback;
    }

    @Override
    public void reconnect() {
        Log.d("Reconnection Manager", "request reconnect");
        String userToken = keychainProvider.getChatToken();
        // Assumes a logged user is present and that its entity is a UserEntity; its id becomes the
        // chat user id, and the two-argument startChat adds the release chat URL.
        String username = ((UserEntity) keychainProvider.getLoggedUser().entity).getId();
        chatManager.startChat(userToken, username);
    }

    public void register() {
        if (!this.registered) {
            interactorBus.register(this);
            this.registered = true;
        }
        // A disconnection callback set after the forced sign-out still gets onFoceSignOut here,
        // because the flag stays true until a reconnection clears it.
        if (isSignOutForced() && disconnectionCallback != null) {
            disconnectionCallback.onFoceSignOut();
        }
    }

    public void unregister() {
        if (this.registered) {
            interactorBus.unregister(this);
            this.registered = false;
        }
    }

    @Subscribe
    public void userConnectedFromSeveralDevices(ChatErrorAlert chatErrorAlert) {
        if (chatErrorAlert.getAlert() == ChatErrorAlert.Alert.CONNECTED_FROM_OTHER_LOCATIONS) {
            trackConnectedFromSeveralDevices();
            // Set before signOutFromChat, so isSignOutForced already returns true inside the
            // disconnection callback.
            signOutForced = true;
            Log.d("CHAT_RECONNECTION", "force sign out chat");
            signOutFromChat();
            Log.d("CHAT_RECONNECTION", "finish calls");
            videoCallSignalingManager.finishCurrentCall(false);
            videoCallSignalingManager.finishOldCalls();
        }
    }

    @Subscribe
    public void userConnectedToChat(ChatConnectedEvent chatConnectedEvent) {
        // If reconnect() leads startChat to connect, the posted ChatConnectedEvent lands here, and
        // only the first such event after a forced sign-out triggers onReconnection.
        if (signOutForced) {
            signOutForced = false;
            if (reconnectionCallback != null) {
                reconnectionCallback.onReconnection();
            }
        }
    }

    private void trackConnectedFromSeveralDevices() {
        // The three properties are set to null before the event is sent; GoogleAnalyticsReporter
        // forwards only userId, into its user id field.
        EventTracker.INSTANCE.setProperty(new Property("userId", null));
        EventTracker.INSTANCE.setProperty(new Property("role", null));
        EventTracker.INSTANCE.setProperty(new Property("subscribed", null));
        EventTracker.INSTANCE.sendEvent(new Event("force_sign_out"));
    }

    private void signOutFromChat() {
        chatManager.stopChat(true);
        if (disconnectionCallback != null) {
            disconnectionCallback.onFoceSignOut();
        }
    }

    public boolean isSignOutForced() {
        return signOutForced;
    }
}
