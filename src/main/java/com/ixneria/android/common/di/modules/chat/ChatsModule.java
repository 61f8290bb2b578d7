/*
 * Provides the ChatsListPresenter for the ChatsListView given to the constructor. It combines that
 * view with a list adapter, the chat interceptor, the interactor EventBus, routing, resources,
 * chat reconnection and two fast-assignment use cases, all resolved from the graph.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.core.interactors.assignments.ReadFastAssignment;
import com.ixneria.android.core.interactors.assignments.UpdateFastAssignment;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.adapters.ChatsListAdapter;
import com.ixneria.android.ui.chat.presenters.chats.ChatsListPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatsListView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ChatsModule {

    /**
     * Fixed at construction and used as the first argument of every presenter built here.
     */
    private final ChatsListView view;

    public ChatsModule(ChatsListView view) {
        this.view = view;
    }

    /**
     * The EventBus must be the one bound as "interactorBus". The constructor call passes
     * updateFastAssignment before readFastAssignment, the reverse of this method's parameter
     * order, so keep that ordering in step if either signature changes.
     */
    @PerFragment
    @Provides
    public ChatsListPresenter provideChatsListPresenter(ChatsListAdapter adapter,
                                                        ChatInterceptor chatInterceptor,
                                                        @Named("interactorBus") EventBus eventBus,
                                                        Router router,
                                                        ResourceManager resourceManager,
                                                        ChatReconnectionManager chatReconnectionManager,
                                                        ReadFastAssignment readFastAssignment,
                                                        UpdateFastAssignment updateFastAssignment) {
        return new ChatsListPresenter(view, adapter, chatInterceptor, eventBus, router,
                resourceManager, chatReconnectionManager, updateFastAssignment,
                readFastAssignment);
    }
}
