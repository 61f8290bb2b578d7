/*
 * Builds a ChatRepository for the Dagger graph by taking a Preferences, a Memory and a
 * DatabaseDataSource from their providers and passing them to
 * ChatRepositoryModule.provideChatRepository. get() does this lazily on each call, while the
 * static proxy method lets a caller that already holds the three dependencies call the module
 * directly.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.domain.datasources.Memory;
import com.ixneria.android.chat.domain.datasources.Preferences;
import com.ixneria.android.chat.domain.datasources.database.DatabaseDataSource;
import com.ixneria.android.chat.domain.repositories.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRepositoryModule_ProvideChatRepositoryFactory implements Factory<ChatRepository> {
    private final ChatRepositoryModule module;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<Memory> memoryProvider;

    private final Provider<DatabaseDataSource> databaseDataSourceProvider;

    public ChatRepositoryModule_ProvideChatRepositoryFactory(ChatRepositoryModule module, Provider<Preferences> preferencesProvider, Provider<Memory> memoryProvider, Provider<DatabaseDataSource> databaseDataSourceProvider) {

        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.memoryProvider = memoryProvider;
        this.databaseDataSourceProvider = databaseDataSourceProvider;

    }

    @Override
    public ChatRepository get() {

        // Each get() asks all three providers again, so whether the repository or its inputs are
        // shared depends on how those providers are scoped, not on this class. A null result from
        // the module throws a NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(

                module.provideChatRepository(preferencesProvider.get(), memoryProvider.get(), databaseDataSourceProvider.get()),

                "Cannot return null from a non-@Nullable @Provides method"

        );

    }

    public static Factory<ChatRepository> create(ChatRepositoryModule module, Provider<Preferences> preferencesProvider, Provider<Memory> memoryProvider, Provider<DatabaseDataSource> databaseDataSourceProvider) {

        return new ChatRepositoryModule_ProvideChatRepositoryFactory(module, preferencesProvider, memoryProvider, databaseDataSourceProvider);

    }

    public static ChatRepository proxyProvideChatRepository(ChatRepositoryModule instance, Preferences pref, Memory memory, DatabaseDataSource database) {

        return instance.provideChatRepository(pref, memory, database);

    }
}
