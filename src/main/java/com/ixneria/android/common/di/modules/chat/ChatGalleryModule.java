/*
 * Dagger module that builds the chat gallery presenter in an activity-scoped graph. The view is
 * fixed when the module is constructed. The keychain, the EventBus named "interactorBus", the
 * router, the resource manager and the reconnection manager come from the graph. All six go to the
 * presenter constructor with the view first.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.chats.ChatGalleryPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatGalleryView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class ChatGalleryModule {

    /**
     * The gallery view captured at construction. Every presenter this module builds is bound to
     * this same view object.
     */
    private final ChatGalleryView view;

    public ChatGalleryModule(ChatGalleryView view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    public ChatGalleryPresenter provideChatGalleryPresenter(final KeychainProvider keychainProvider,
                                                            final @Named("interactorBus") EventBus interactorBus,
                                                            final Router router,
                                                            final ResourceManager resourceManager,
                                                            final ChatReconnectionManager chatReconnectionManager) {
        return new ChatGalleryPresenter(view, keychainProvider, interactorBus, router, resourceManager, chatReconnectionManager);
    }
}
