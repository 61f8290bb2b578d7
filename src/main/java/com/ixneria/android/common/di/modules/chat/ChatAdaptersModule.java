/*
 * Dagger module that builds the three chat list adapters, each scoped per fragment, so one
 * fragment graph reuses a single instance of each. Only the chat adapter needs a dependency, a
 * KeychainProvider that the graph must supply.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.ui.chat.adapters.ChatAdapter;
import com.ixneria.android.ui.chat.adapters.ChatParticipantsAdapter;
import com.ixneria.android.ui.chat.adapters.ChatsListAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatAdaptersModule {

    @Provides
    @PerFragment
    public ChatsListAdapter provideChatsListAdapter() {
        return new ChatsListAdapter();
    }

    @Provides
    @PerFragment
    public ChatAdapter provideChatAdapter(KeychainProvider keychainProvider) {
        return new ChatAdapter(keychainProvider);
    }

    @Provides
    @PerFragment
    public ChatParticipantsAdapter provideChatParticipantsAdapter() {
        return new ChatParticipantsAdapter();
    }

}
