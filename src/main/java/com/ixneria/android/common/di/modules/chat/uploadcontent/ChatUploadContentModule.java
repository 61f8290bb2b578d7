/*
 * Wires the chat upload-content screen: the behaviour is built from a Context and the two upload
 * interceptors, and the presenter is built from that behaviour plus the view passed to the
 * constructor. Because the view comes from the constructor rather than the graph, each view needs
 * its own module instance. Both bindings are PerFragment, so one presenter and one behaviour serve
 * a component.
 */
package com.ixneria.android.common.di.modules.chat.uploadcontent;

import android.content.Context;

import com.ixneria.android.chat.behaviours.uploadcontent.ChatUploadContentBehaviour;
import com.ixneria.android.chat.domain.interceptors.uploadcontent.RequestUploadContentInterceptor;
import com.ixneria.android.chat.domain.interceptors.uploadcontent.UploadContentInterceptor;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.chats.ChatUploadContentPresenter;
import com.ixneria.android.ui.chat.views.chats.ChatUploadContentView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class ChatUploadContentModule {
    /**
     * Used only to build the presenter; it is not offered as a binding of its own.
     */
    private final ChatUploadContentView view;

    public ChatUploadContentModule(ChatUploadContentView view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    public ChatUploadContentPresenter provideChatUploadContentPresenter(ChatUploadContentBehaviour chatUploadContentBehaviour,
                                                                        @Named("interactorBus") EventBus interactorBus,
                                                                        Router router,
                                                                        ResourceManager resourceManager,
                                                                        ChatReconnectionManager chatReconnectionManager) {
        return new ChatUploadContentPresenter(view,
                chatUploadContentBehaviour,
                interactorBus,
                router,
                resourceManager,
                chatReconnectionManager);
    }

    @PerFragment
    @Provides
    public ChatUploadContentBehaviour provideChatUploadContentBehaviour(Context context,
                                                                        RequestUploadContentInterceptor requestUploadContentInterceptor,
                                                                        UploadContentInterceptor uploadContentInterceptor) {
        return new ChatUploadContentBehaviour(context,
                requestUploadContentInterceptor,
                uploadContentInterceptor);
    }

}
