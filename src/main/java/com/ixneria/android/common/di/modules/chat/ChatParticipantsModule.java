/*
 * Dagger module that binds a ChatParticipantsPresenter to the ChatParticipantsView given at
 * construction, combining that view with the chat interceptor, the interactor EventBus, routing,
 * resources and chat reconnection, all resolved from the graph.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.chats.ChatParticipantsPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatParticipantsView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ChatParticipantsModule {

    /**
     * Captured once per module instance and passed to every presenter this module builds, so each
     * view needs its own module.
     */
    private final ChatParticipantsView view;

    public ChatParticipantsModule(ChatParticipantsView view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    public ChatParticipantsPresenter provideChatParticipantsPresenter(ChatInterceptor chatInterceptor,
                                                                      @Named("interactorBus") EventBus eventBus,
                                                                      Router router,
                                                                      ResourceManager resourceManager,
                                                                      ChatReconnectionManager chatReconnectionManager) {
        return new ChatParticipantsPresenter(view, chatInterceptor, eventBus, router, resourceManager, chatReconnectionManager);
    }
}
