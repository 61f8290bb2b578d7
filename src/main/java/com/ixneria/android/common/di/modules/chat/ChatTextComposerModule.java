/*
 * Supplies the ChatComposerPresenter for the ChatComposerView passed to the constructor. It joins
 * that view with a text composer behaviour, the interactor EventBus, routing, resources, chat
 * reconnection and video call signalling, all taken from the graph.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.behaviours.ChatTextComposerBehaviour;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.presenters.chats.ChatComposerPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatComposerView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ChatTextComposerModule {

    /**
     * Fixed at construction and shared by every presenter the module provides.
     */
    private final ChatComposerView view;

    public ChatTextComposerModule(ChatComposerView view) {
        this.view = view;
    }

    /**
     * The view is taken from the field, so it is always the first constructor argument; the other
     * six follow in this method's parameter order. The EventBus must be the one bound under
     * "interactorBus".
     */
    @PerFragment
    @Provides
    public ChatComposerPresenter provideChatComposerPresenter(ChatTextComposerBehaviour chatTextComposerBehaviour,
                                                              @Named("interactorBus") EventBus eventBus,
                                                              Router router,
                                                              ResourceManager resourceManager,
                                                              ChatReconnectionManager chatReconnectionManager,
                                                              VideoCallSignalingManager videoCallSignalingManager) {
        return new ChatComposerPresenter(view, chatTextComposerBehaviour, eventBus, router,
                resourceManager, chatReconnectionManager, videoCallSignalingManager);
    }
}
