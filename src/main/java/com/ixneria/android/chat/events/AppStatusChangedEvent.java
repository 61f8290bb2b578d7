/*
 * Carries an app background or foreground transition. Both checks compare the single status, so a
 * null status makes each of them return false.
 */
package com.ixneria.android.chat.events;

public class AppStatusChangedEvent {

    private final Status status;

    public AppStatusChangedEvent(Status status) {
        this.status = status;
    }

    public boolean isBackground() {
        return status == Status.BACKGROUND;
    }

    public boolean isForeground() {
        return status == Status.FOREGROUND;
    }

    public enum Status {
        BACKGROUND, FOREGROUND
    }
}
