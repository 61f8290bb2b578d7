/*
 * Dagger module that builds the application-wide chat manager and the reconnection manager that
 * depends on it. provideChatManager wraps the chat session, the chat connection and the Android
 * context in an AndroidChatManager. provideChatReconnectionManager takes that ChatManager from the
 * graph, together with the keychain, the "interactorBus" bus and the video call signalling
 * manager. Both are @PerApplication, so the reconnection manager receives the single scoped chat
 * manager.
 */
package com.ixneria.android.common.di.modules.chat;

import android.content.Context;

import com.ixneria.android.chat.domain.connection.ChatConnection;
import com.ixneria.android.chat.session.ChatSession;
import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.chat.AndroidChatManager;
import com.ixneria.android.managers.chat.AndroidChatReconnectionManager;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class ChatManagerModule {

    @Provides
    @PerApplication
    public ChatManager provideChatManager(final Context context,
                                          final ChatSession chatSession,
                                          final ChatConnection chatConnection) {
        // The constructor takes session and connection first and the context last, which is not
        // the order of this method's parameters.
        return new AndroidChatManager(chatSession, chatConnection, context);
    }

    @Provides
    @PerApplication
    public ChatReconnectionManager provideChatReconnectionManager(final ChatManager chatConnection,
                                                                  final KeychainProvider keychainProvider,
                                                                  final @Named("interactorBus") EventBus interactorBus,
                                                                  final VideoCallSignalingManager videoCallSignalingManager) {
        return new AndroidChatReconnectionManager(chatConnection, keychainProvider, interactorBus, videoCallSignalingManager);
    }

}
