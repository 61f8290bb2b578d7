/*
 * Wires the video call screen around the VideoCallActivity given at construction, which serves as
 * the VideoCallView. The presenter is built from eleven graph dependencies, among them a view and
 * a VideoCallConnectionManager. The VideoCallUiManager binding is satisfied by casting the
 * connection manager it receives, so the UI manager is the same object as that connection manager
 * rather than a separate instance.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.videocall.CreateVideoCallToken;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.managers.videocall.VideoCallConnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.managers.videocall.VideoCallUiManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.videocall.presenter.VideoCallPresenter;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;
import com.ixneria.android.ui.videocall.view.VideoCallView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class VideoCallViewModule {

    /**
     * Set only in the constructor; provideVideoCallView returns it unchanged.
     */
    private VideoCallActivity activity;

    public VideoCallViewModule(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @PerActivity
    @Provides
    public VideoCallView provideVideoCallView() {
        return this.activity;
    }

    @PerActivity
    @Provides
    public VideoCallPresenter provideVideoCallPresenter(@Named("interactorBus") EventBus bus, Router router, ResourceManager resourceManager,
                                                        ChatReconnectionManager reconnectionManager, VideoCallView videoCallView,
                                                        VideoCallConnectionManager videoCallConnectionManager, GetUserMe getUserMe, GetUser getUser,
                                                        CreateVideoCallToken createVideoCallToken, VideoCallSignalingManager videoCallSignalingManager,
                                                        ChatInterceptor chatInterceptor) {
        return new VideoCallPresenter(bus, router, resourceManager, reconnectionManager, videoCallView,
                videoCallConnectionManager, getUserMe, getUser, createVideoCallToken, videoCallSignalingManager, chatInterceptor);
    }

    @PerActivity
    @Provides
    public VideoCallUiManager provideVideoCallUiManager(VideoCallConnectionManager videoCallConnectionManager) {
        // This assumes the bound VideoCallConnectionManager also implements VideoCallUiManager; if
        // it does not, the cast throws ClassCastException each time a VideoCallUiManager is
        // requested.
        return (VideoCallUiManager) videoCallConnectionManager;
    }
}
