/*
 * Supplies a ConnectivityReceiver by resolving a Connectivity and a ChatSession and passing both
 * to ConnectivityModule.provideConnectivityReceiver. The receiver is unscoped, so each get()
 * builds a new one, while the ChatSession it wraps comes from whichever provider is passed in,
 * which may return a shared instance.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.receivers.ConnectivityReceiver;
import com.ixneria.android.chat.session.ChatSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityModule_ProvideConnectivityReceiverFactory implements Factory<ConnectivityReceiver> {
    private final ConnectivityModule module;

    private final Provider<Connectivity> connectivityProvider;

    private final Provider<ChatSession> chatSessionProvider;

    public ConnectivityModule_ProvideConnectivityReceiverFactory(ConnectivityModule module, Provider<Connectivity> connectivityProvider, Provider<ChatSession> chatSessionProvider) {

        this.module = module;
        this.connectivityProvider = connectivityProvider;
        this.chatSessionProvider = chatSessionProvider;

    }

    @Override
    public ConnectivityReceiver get() {

        // Connectivity is resolved first, then ChatSession, which matches the parameter order.
        // Each call resolves both providers again, and a null receiver raises a
        // NullPointerException.
        return Preconditions.checkNotNull(

                module.provideConnectivityReceiver(connectivityProvider.get(), chatSessionProvider.get()),

                "Cannot return null from a non-@Nullable @Provides method"

        );

    }

    public static Factory<ConnectivityReceiver> create(ConnectivityModule module, Provider<Connectivity> connectivityProvider, Provider<ChatSession> chatSessionProvider) {

        return new ConnectivityModule_ProvideConnectivityReceiverFactory(module, connectivityProvider, chatSessionProvider);

    }
}
