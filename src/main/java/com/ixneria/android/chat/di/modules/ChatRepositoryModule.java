/*
 * Supplies the data layer behind ChatRepository: Preferences built from a Context, an in-memory
 * Memory and a DatabaseDataSource, which provideChatRepository combines into one repository. All
 * four bindings are PerChatService, so each is created once per component.
 */
package com.ixneria.android.chat.di.modules;

import android.content.Context;

import com.ixneria.android.chat.di.scopes.PerChatService;
import com.ixneria.android.chat.domain.datasources.Memory;
import com.ixneria.android.chat.domain.datasources.Preferences;
import com.ixneria.android.chat.domain.datasources.database.DatabaseDataSource;
import com.ixneria.android.chat.domain.repositories.ChatRepository;

import dagger.Provides;

@dagger.Module
public class ChatRepositoryModule {
    @PerChatService
    @Provides
    Preferences providePreferences(Context context) {
        return new Preferences(context);
    }

    @PerChatService
    @Provides
    DatabaseDataSource provideDatabaseDataSource() {
        return new DatabaseDataSource();
    }

    @PerChatService
    @Provides
    Memory provideMemory() {
        return new Memory();
    }

    @PerChatService
    @Provides
    ChatRepository provideChatRepository(Preferences preferences, Memory memory, DatabaseDataSource databaseDataSource) {
        return new ChatRepository(preferences, memory, databaseDataSource);
    }
}
