/*
 * Supplies a Context to the Dagger graph by delegating each get() to
 * ChatServiceModule.provideContext on the stored module. A null from that method makes get() throw
 * a NullPointerException with the message shown.
 */
package com.ixneria.android.chat.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideContextFactory implements Factory<Context> {
    private final ChatServiceModule module;

    public ChatServiceModule_ProvideContextFactory(ChatServiceModule module) {

        this.module = module;

    }

    @Override
    public Context get() {

        return Preconditions.checkNotNull(

                module.provideContext(),

                "Cannot return null from a non-@Nullable @Provides method"

        );

    }

    public static Factory<Context> create(ChatServiceModule module) {

        return new ChatServiceModule_ProvideContextFactory(module);

    }

    /**
     * Same call as get() but without the null check, so a null Context passes straight through.
     */
    public static Context proxyProvideContext(ChatServiceModule instance) {

        return instance.provideContext();

    }
}
