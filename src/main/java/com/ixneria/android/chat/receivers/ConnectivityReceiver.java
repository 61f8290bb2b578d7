package com.ixneria.android.chat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.session.ChatSession;

/**
 * Forwards network changes to Connectivity, but only while this app's process is in the
 * foreground.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final Connectivity connectivity;
    private final ChatSession chatSession;

    /**
     * Constructor
     *
     * @param connectivity The connectivity class to communicate with.
     * @param chatSession  The chat session that has the status of the chat.
     */
    public ConnectivityReceiver(Connectivity connectivity, ChatSession chatSession) {
        this.connectivity = connectivity;
        this.chatSession = chatSession;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Changes received in the background are dropped and are not replayed later, so
        // Connectivity only learns the network state once the app is foregrounded again.
        if (!chatSession.isAppInForeground()) return;
        connectivity.networkChanged(context);
    }
}
