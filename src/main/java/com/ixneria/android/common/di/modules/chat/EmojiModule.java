/*
 * Dagger module supplying an EmojiBehaviour, built with its no-argument constructor and bound to
 * the PerFragment scope.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.EmojiBehaviour;
import com.ixneria.android.common.di.scopes.PerFragment;

import dagger.Provides;

@dagger.Module
public class EmojiModule {

    @PerFragment
    @Provides
    public EmojiBehaviour provideEmojiBehaviour() {
        return new EmojiBehaviour();
    }
}
