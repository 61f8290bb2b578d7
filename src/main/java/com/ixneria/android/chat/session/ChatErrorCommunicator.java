package com.ixneria.android.chat.session;

import com.ixneria.android.chat.domain.models.ChatErrorAlert;

import org.greenrobot.eventbus.EventBus;

/**
 * Reports chat errors as ChatErrorAlert events on the default EventBus. It keeps no state, so
 * every instance posts to the same bus.
 */
public class ChatErrorCommunicator {

    /**
     * Posts an alert that a timestamp is invalid
     */
    public void postInvalidTimestampAlert() {
        EventBus.getDefault().post(new ChatErrorAlert(ChatErrorAlert.Alert.INVALID_TIMESTAMP));
    }

    /**
     * Posts a system message alert carrying the given message
     */
    public void postSystemMessageAlert(String message) {
        ChatErrorAlert errorAlert = new ChatErrorAlert(ChatErrorAlert.Alert.SYSTEM_MESSAGE);
        // The message is set before posting so that subscribers receive it.
        errorAlert.setMessage(message);
        EventBus.getDefault().post(errorAlert);
    }

    /**
     * Alerts the user that they are connected from some other location
     */
    public void postUserConnectedFromOtherLocation() {
        EventBus.getDefault().post(new ChatErrorAlert(ChatErrorAlert.Alert.CONNECTED_FROM_OTHER_LOCATIONS));
    }
}
