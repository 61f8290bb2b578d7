/*
 * Dagger module that builds a Connectivity from a Context, and a ConnectivityReceiver from that
 * Connectivity plus the ChatSession. Neither method has a scope, so each request yields a new
 * instance.
 */
package com.ixneria.android.chat.di.modules;

import android.content.Context;

import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.receivers.ConnectivityReceiver;
import com.ixneria.android.chat.session.ChatSession;

import dagger.Provides;

@dagger.Module
public class ConnectivityModule {

    @Provides
    public Connectivity provideConnectivity(Context context) {

        return new Connectivity(context);

    }

    @Provides
    public ConnectivityReceiver provideConnectivityReceiver(Connectivity connectivity, ChatSession chatSession) {

        return new ConnectivityReceiver(connectivity, chatSession);

    }
}
