/*
 * Exposes the Context given to its constructor as a Dagger binding in the PerChatService scope, so
 * the graph can inject that Context elsewhere.
 */
package com.ixneria.android.chat.di.modules;

import android.content.Context;

import com.ixneria.android.chat.di.scopes.PerChatService;

import dagger.Provides;

@dagger.Module
public class ChatServiceModule {

    private final Context context;

    public ChatServiceModule(Context context) {

        this.context = context;

    }

    @PerChatService
    @Provides
    public Context provideContext() {

        return this.context;

    }

}
