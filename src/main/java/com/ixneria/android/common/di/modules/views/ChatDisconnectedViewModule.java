/*
 * Wires the chat-disconnected screen around one ChatDisconnectedFragment: the fragment is returned
 * as the ChatDisconnectedView, and that view is injected into a ChatDisconnectedPresenter along
 * with the named interactor bus, router, resource manager and chat reconnection manager. Both
 * bindings use @PerFragment, so they are tied to the fragment's component, not an activity's.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.fragments.ChatDisconnectedFragment;
import com.ixneria.android.ui.chat.presenters.ChatDisconnectedPresenter;
import com.ixneria.android.ui.chat.views.ChatDisconnectedView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class ChatDisconnectedViewModule {

    /**
     * Package-private field holding the fragment that acts as the view; it is set once in the
     * constructor and never changed.
     */
    ChatDisconnectedFragment chatDisconnectedFragment;

    public ChatDisconnectedViewModule(ChatDisconnectedFragment chatDisconnectedFragment) {
        this.chatDisconnectedFragment = chatDisconnectedFragment;
    }

    /**
     * The view argument comes from provideChatDisconnectedView below, so the presenter talks to
     * the same fragment the module holds; the "interactorBus" qualifier selects the named EventBus
     * binding.
     */
    @PerFragment
    @Provides
    public ChatDisconnectedPresenter provideChatDisconnectedPresenter(@Named("interactorBus") EventBus interactorBus,
                                                                      Router router,
                                                                      ResourceManager resourceManager,
                                                                      ChatReconnectionManager chatReconnectionManager,
                                                                      ChatDisconnectedView view) {
        return new ChatDisconnectedPresenter(interactorBus, router, resourceManager, chatReconnectionManager, view);
    }

    /**
     * The fragment is returned as is, without a null check, so it must be the fully constructed
     * fragment that implements ChatDisconnectedView.
     */
    @PerFragment
    @Provides
    public ChatDisconnectedView provideChatDisconnectedView() {
        return chatDisconnectedFragment;
    }
}
