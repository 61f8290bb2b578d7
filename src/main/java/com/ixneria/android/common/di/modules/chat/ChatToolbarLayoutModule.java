/*
 * Provides the toolbar view and its presenter for one chat. The module is built with the view, the
 * chat id and a participant. One method returns that same view. The other passes all three,
 * together with user lookup, the interactor bus, routing, the chat interceptor, resources and
 * reconnection, into a new ChatToolbarLayoutPresenter.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.chats.ChatToolbarLayoutPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatToolbarLayoutView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ChatToolbarLayoutModule {

    /**
     * These three fields are not final, but nothing here reassigns them, so every provided object
     * sees the values given at construction.
     */
    private ChatToolbarLayoutView chatToolbarLayoutView;
    private String chatId;
    private ChatParticipant participant;

    public ChatToolbarLayoutModule(ChatToolbarLayoutView chatToolbarLayoutView, String chatId,
                                   ChatParticipant participant) {
        this.chatToolbarLayoutView = chatToolbarLayoutView;
        this.chatId = chatId;
        this.participant = participant;
    }

    /**
     * Returns the stored view as it is. If the module was built with a null view, the matching
     * factory's get throws a NullPointerException.
     */
    @PerActivity
    @Provides
    public ChatToolbarLayoutView provideChatParticipantview() {
        return chatToolbarLayoutView;
    }

    /**
     * Hands chatToolbarLayoutView directly to the presenter rather than taking the provided view
     * as a parameter. The chatId and participant go in second and third position and are passed
     * exactly as stored, null included.
     */
    @PerActivity
    @Provides
    public ChatToolbarLayoutPresenter provideChatParticipantLayoutPresenter(GetUser getUser,
                                                                            @Named("interactorBus") EventBus eventBus,
                                                                            Router router,
                                                                            ChatInterceptor chatInterceptor,
                                                                            ResourceManager resourceManager,
                                                                            ChatReconnectionManager chatReconnectionManager) {
        return new ChatToolbarLayoutPresenter(chatToolbarLayoutView, chatId, participant,
                getUser, eventBus, router, chatInterceptor, resourceManager,
                chatReconnectionManager);
    }

}
