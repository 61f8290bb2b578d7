/*
 * Supplies Preferences built from an Android Context: get() takes the Context from its provider
 * and hands it to ChatRepositoryModule.providePreferences. create() builds the factory, and
 * proxyProvidePreferences calls the module directly with a Context the caller already has.
 */
package com.ixneria.android.chat.di.modules;

import android.content.Context;

import com.ixneria.android.chat.domain.datasources.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRepositoryModule_ProvidePreferencesFactory implements Factory<Preferences> {
    private final ChatRepositoryModule module;

    private final Provider<Context> contextProvider;

    public ChatRepositoryModule_ProvidePreferencesFactory(ChatRepositoryModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;

    }

    @Override
    public Preferences get() {

        // The Context is fetched when get() runs, not at construction, so the factory can be built
        // before a Context is resolved. A null Preferences stops here with a NullPointerException.
        return Preconditions.checkNotNull(

                module.providePreferences(contextProvider.get()),

                "Cannot return null from a non-@Nullable @Provides method"

        );

    }

    public static Factory<Preferences> create(ChatRepositoryModule module, Provider<Context> contextProvider) {

        return new ChatRepositoryModule_ProvidePreferencesFactory(module, contextProvider);

    }

    public static Preferences proxyProvidePreferences(ChatRepositoryModule instance, Context context) {

        return instance.providePreferences(context);

    }
}
