/*
 * Supplies a DatabaseDataSource by calling ChatRepositoryModule.provideDatabaseDataSource, which
 * takes no inputs, so this factory holds only the module.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.domain.datasources.database.DatabaseDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepositoryModule_ProvideDatabaseDataSourceFactory implements Factory<DatabaseDataSource> {
    private final ChatRepositoryModule module;

    public ChatRepositoryModule_ProvideDatabaseDataSourceFactory(ChatRepositoryModule module) {

        this.module = module;

    }

    @Override
    public DatabaseDataSource get() {

        // The module is called on every get(), and a null return fails at once with a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(

                module.provideDatabaseDataSource(),

                "Cannot return null from a non-@Nullable @Provides method"

        );

    }

    public static Factory<DatabaseDataSource> create(ChatRepositoryModule module) {

        return new ChatRepositoryModule_ProvideDatabaseDataSourceFactory(module);

    }

    /**
     * Has no null check, so it returns whatever the module returns.
     */
    public static DatabaseDataSource proxyProvideDatabaseDataSource(ChatRepositoryModule instance) {

        return instance.provideDatabaseDataSource();

    }
}
