/*
 * Reports network state as two independent flags: whether a connection exists now, and whether the
 * active network itself changed.
 */
package com.ixneria.android.chat.events;

public class ConnectivityChangedEvent {

    private boolean isConnected;
    private boolean hasActiveNetworkChanged;

    public ConnectivityChangedEvent(boolean isConnected, boolean hasActiveNetworkChanged) {
        this.isConnected = isConnected;
        this.hasActiveNetworkChanged = hasActiveNetworkChanged;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public boolean hasActiveNetworkChanged() {
        return hasActiveNetworkChanged;
    }
}
