/*
 * Dagger module supplying the chat status behaviour and the text composer behaviour. Each is
 * created with a no-argument constructor and scoped per fragment.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.behaviours.ChatStatusBehaviour;
import com.ixneria.android.chat.behaviours.ChatTextComposerBehaviour;
import com.ixneria.android.common.di.scopes.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatBehaviourModule {

    @Provides
    @PerFragment
    public ChatStatusBehaviour provideChatStatusBehaviour() {
        return new ChatStatusBehaviour();
    }

    /**
     * The method name lacks "Text" even though it returns ChatTextComposerBehaviour. Its factory
     * calls it by this exact name, so a rename must change both.
     */
    @Provides
    @PerFragment
    public ChatTextComposerBehaviour provideChatComposerBehaviour() {
        return new ChatTextComposerBehaviour();
    }

}
