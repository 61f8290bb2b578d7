/*
 * Dagger factory that supplies a Memory by calling provideMemory on the ChatRepositoryModule
 * passed to its constructor. get() turns a null result into a NullPointerException carrying the
 * message shown, so the graph never injects null.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.domain.datasources.Memory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRepositoryModule_ProvideMemoryFactory implements Factory<Memory> {
    private final ChatRepositoryModule module;

    public ChatRepositoryModule_ProvideMemoryFactory(ChatRepositoryModule module) {

        this.module = module;

    }

    @Override
    public Memory get() {

        return Preconditions.checkNotNull(

                module.provideMemory(),

                "Cannot return null from a non-@Nullable @Provides method"

        );

    }

    public static Factory<Memory> create(ChatRepositoryModule module) {

        return new ChatRepositoryModule_ProvideMemoryFactory(module);

    }

    /**
     * Calls provideMemory directly without the null check that get() applies, so a null from the
     * module is returned as is.
     */
    public static Memory proxyProvideMemory(ChatRepositoryModule instance) {

        return instance.provideMemory();

    }
}
