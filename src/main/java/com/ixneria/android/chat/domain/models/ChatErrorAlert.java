/*
 * Pairs one of three alert kinds with optional text, which stays null until setMessage is called.
 */
package com.ixneria.android.chat.domain.models;

public class ChatErrorAlert {

    /**
     * INVALID_TIMESTAMP, SYSTEM_MESSAGE and CONNECTED_FROM_OTHER_LOCATIONS are the only kinds an
     * alert can carry.
     */
    public enum Alert {
        INVALID_TIMESTAMP,
        SYSTEM_MESSAGE,
        CONNECTED_FROM_OTHER_LOCATIONS
    }

    private final Alert alert;
    private String message;

    public ChatErrorAlert(Alert alert) {
        this.alert = alert;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Alert getAlert() {
        return alert;
    }

    public String getMessage() {
        return message;
    }
}
