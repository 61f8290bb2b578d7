/*
 * Binds one chat screen's view and presenter to the ChatActivity the module was built with. The
 * activity passed to the constructor is returned as the ChatMainView. That same view is then
 * injected into the presenter along with nine other collaborators, so the presenter works with the
 * very activity that created this module.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.chat.presenters.ChatMainPresenter;
import com.ixneria.android.ui.chat.views.ChatMainView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ChatMainViewModule {

    /**
     * Held for the module's lifetime and returned as the only view, so one module instance serves
     * one activity.
     */
    private final ChatActivity chatActivity;

    /**
     * Constructor for dependency injection
     *
     * @param chatActivity activity
     */
    public ChatMainViewModule(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Dependency provider for Chat Main View
     *
     * @return Chat Main View
     */
    @PerActivity
    @Provides
    public ChatMainView provideChatMainView() {
        // This return compiles only because ChatActivity implements ChatMainView. The PerActivity
        // scope lets the component reuse this one instance.
        return this.chatActivity;
    }

    /**
     * Builds the presenter from the activity-backed view plus nine injected collaborators. The
     * interactorBus name makes Dagger supply that specific EventBus binding rather than an
     * unqualified one.
     */
    @PerActivity
    @Provides
    public ChatMainPresenter provideChatMainPresenter(ChatMainView view, ChatInterceptor chatInterceptor, GetUserMe getUserMe,
                                                      GetSubscription getSubscription, KeychainProvider keychainProvider,
                                                      Router router, @Named("interactorBus") EventBus mbus,
                                                      ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager,
                                                      VideoCallSignalingManager videoCallSignalingManager) {
        return new ChatMainPresenter(view, chatInterceptor, getUserMe, getSubscription, keychainProvider, router, mbus, resourceManager,
                chatReconnectionManager, videoCallSignalingManager);
    }

}
