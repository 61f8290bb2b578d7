/*
 * Contract for recovering from a forced chat sign-out: callbacks for the sign-out and for the
 * later reconnection, bus registration, and a manual reconnect trigger.
 */
package com.ixneria.android.managers.chat;

public interface ChatReconnectionManager {

    interface DisconnectionCallback {
        void onFoceSignOut();
    }

    interface ReconnectionCallback {
        void onReconnection();
    }

    void setDisconnectionCallback(DisconnectionCallback disconnectionCallback);

    void setReconnectionCallback(ReconnectionCallback reconnectionCallback);

    void reconnect();

    void register();

    void unregister();

    boolean isSignOutForced();

}
