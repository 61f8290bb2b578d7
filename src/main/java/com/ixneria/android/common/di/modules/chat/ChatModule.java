/*
 * Dagger module that binds one ChatFragment as both the chat view and the app rating view, then
 * builds the AppRatingHelper and ChatPresenter in that fragment's graph. The helper gets the
 * fragment through the AppRatingView binding, plus the rating manager, the read and update
 * interactors and the "interactorBus" bus. The presenter gets the fragment as ChatView, the chat
 * adapter and status behaviour (also provided per fragment by ChatAdaptersModule and
 * ChatBehaviourModule), that helper, and eleven more graph dependencies.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.behaviours.ChatStatusBehaviour;
import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.core.interactors.apprating.ReadAppRating;
import com.ixneria.android.core.interactors.apprating.UpdateAppRating;
import com.ixneria.android.core.interactors.common.managers.apprating.RatingManager;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.flexo.GetFlexoStatus;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.FlexoStatusRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.chat.adapters.ChatAdapter;
import com.ixneria.android.ui.chat.fragments.ChatFragment;
import com.ixneria.android.ui.chat.presenters.chats.AppRatingHelper;
import com.ixneria.android.ui.chat.presenters.chats.ChatPresenter;
import com.ixneria.android.ui.chat.views.chats.AppRatingView;
import com.ixneria.android.ui.chat.views.chats.ChatView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class ChatModule {

    /**
     * The fragment this module was created for. Both view bindings return this same object, so
     * ChatFragment must be assignable to ChatView and to AppRatingView for this class to compile.
     */
    private final ChatFragment chatFragment;

    public ChatModule(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    /**
     * Returns the fragment itself rather than a new object, so the presenter calls straight into
     * the fragment.
     */
    @Provides
    @PerFragment
    public ChatView provideChatView() {
        return chatFragment;
    }

    /**
     * The same fragment object again, exposed under the AppRatingView type for the rating helper.
     */
    @Provides
    @PerFragment
    public AppRatingView provideAppRatingView() {
        return chatFragment;
    }

    /**
     * appRatingView resolves through provideAppRatingView, so the helper talks to the same
     * fragment that the presenter sees as its ChatView.
     */
    @Provides
    @PerFragment
    public AppRatingHelper provideAppRatingHelper(AppRatingView appRatingView,
                                                  RatingManager ratingManager,
                                                  ReadAppRating readAppRating,
                                                  UpdateAppRating updateAppRating,
                                                  @Named("interactorBus") EventBus interactorBus) {
        return new AppRatingHelper(appRatingView, ratingManager, readAppRating, updateAppRating, interactorBus);
    }

    /**
     * Fifteen dependencies are passed to the ChatPresenter constructor in exactly this parameter
     * order. The appRatingHelper is the per-fragment instance from provideAppRatingHelper, so the
     * presenter and helper share one fragment and one scope. The bus is the instance qualified as
     * "interactorBus", the same name that ChatManagerModule and ChatGalleryModule request.
     */
    @Provides
    @PerFragment
    public ChatPresenter provideChatPresenter(final ChatView chatView,
                                              final ChatAdapter chatAdapter,
                                              final ChatStatusBehaviour chatStatusBehaviour,
                                              final ChatInterceptor chatInterceptor,
                                              final @Named("interactorBus") EventBus interactorBus,
                                              final Router router,
                                              final ResourceManager resources,
                                              final GetUserMe getUserMe,
                                              final ChatReconnectionManager chatReconnectionManager,
                                              final CreatePendingContracts createPendingContracts,
                                              final VideoCallSignalingManager videoCallSignalingManager,
                                              final GetFlexoStatus getFlexoStatus,
                                              final FlexoStatusRealTimeController flexoStatusRealTimeController,
                                              final Connectivity connectivity,
                                              final AppRatingHelper appRatingHelper) {
        return new ChatPresenter(chatView, chatAdapter, chatStatusBehaviour, chatInterceptor, interactorBus, router, resources, getUserMe, chatReconnectionManager, createPendingContracts, videoCallSignalingManager, getFlexoStatus, flexoStatusRealTimeController, connectivity, appRatingHelper);
    }

}
