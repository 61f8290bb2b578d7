/*
 * Wraps provideChatErrorCommunicator, which takes no dependencies, in a Factory; get() calls the
 * module each time and throws NullPointerException on a null result, leaving caching to the
 * DoubleCheck wrapper in the component.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.session.ChatErrorCommunicator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatConnectionModule_ProvideChatErrorCommunicatorFactory implements Factory<ChatErrorCommunicator> {
    private final ChatConnectionModule module;

    public ChatConnectionModule_ProvideChatErrorCommunicatorFactory(ChatConnectionModule module) {
        this.module = module;
    }

    @Override
    public ChatErrorCommunicator get() {
        return Preconditions.checkNotNull(
                module.provideChatErrorCommunicator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor with this module.
     */
    public static Factory<ChatErrorCommunicator> create(ChatConnectionModule module) {
        return new ChatConnectionModule_ProvideChatErrorCommunicatorFactory(module);
    }
}
