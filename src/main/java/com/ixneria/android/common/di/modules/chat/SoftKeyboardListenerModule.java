/*
 * Dagger module supplying a SoftKeyboardListenerBehaviour; unlike the other modules here, it has
 * no scope annotation.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;

import dagger.Provides;

@dagger.Module
public class SoftKeyboardListenerModule {
    /**
     * Unscoped, so every injection request that reaches this method receives a newly constructed
     * behaviour.
     */
    @Provides
    public SoftKeyboardListenerBehaviour provideSoftKeyboardListenerBehaviour() {
        return new SoftKeyboardListenerBehaviour();
    }
}
