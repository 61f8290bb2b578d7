/*
 * Dagger module supplying a VoicemessageBehaviour built with its no-argument constructor and
 * annotated with the PerFragment scope.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.VoicemessageBehaviour;
import com.ixneria.android.common.di.scopes.PerFragment;

import dagger.Provides;

@dagger.Module
public class VoicemessageModule {
    @PerFragment
    @Provides
    public VoicemessageBehaviour provideVoicemessageBehaviour() {
        return new VoicemessageBehaviour();
    }
}
