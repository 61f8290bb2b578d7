/*
 * Tells Dagger how to build five video-call interactors: creating a call, creating a call token,
 * getting one call, getting the user's own calls, and updating a call. Each method takes the same
 * two @Named EventBus instances and a ThreadManager, plus either a VideoCallProvider or, for the
 * token interactor, a VideoCallTokenProvider.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallTokenProvider;
import com.ixneria.android.core.interactors.videocall.CreateVideoCall;
import com.ixneria.android.core.interactors.videocall.CreateVideoCallToken;
import com.ixneria.android.core.interactors.videocall.GetMyVideoCalls;
import com.ixneria.android.core.interactors.videocall.GetVideoCall;
import com.ixneria.android.core.interactors.videocall.UpdateVideoCall;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class VideoCallModule {

    /**
     * Unlike VersionModule, the buses and the thread manager come first and the model provider
     * comes last. None of these methods is scoped, so every request builds a new object.
     */
    @Provides
    public CreateVideoCall provideCreateVideoCall(@Named("interactorBus") EventBus interactorBus, @Named("modelBus") EventBus modelBus, ThreadManager threadManager, VideoCallProvider videoCallProvider) {
        return new CreateVideoCall(interactorBus, modelBus, threadManager, videoCallProvider);
    }

    /**
     * This is the only method here that depends on VideoCallTokenProvider; the parameter keeps the
     * name videoCallProvider.
     */
    @Provides
    public CreateVideoCallToken provideCreateVideoCallToken(@Named("interactorBus") EventBus interactorBus, @Named("modelBus") EventBus modelBus, ThreadManager threadManager, VideoCallTokenProvider videoCallProvider) {
        return new CreateVideoCallToken(interactorBus, modelBus, threadManager, videoCallProvider);
    }

    @Provides
    public GetVideoCall provideGetVideoCall(@Named("interactorBus") EventBus interactorBus, @Named("modelBus") EventBus modelBus, ThreadManager threadManager, VideoCallProvider videoCallProvider) {
        return new GetVideoCall(interactorBus, modelBus, threadManager, videoCallProvider);
    }

    /**
     * The method name says GetVideoCalls, but it returns GetMyVideoCalls; its factory class takes
     * the method's name.
     */
    @Provides
    public GetMyVideoCalls provideGetVideoCalls(@Named("interactorBus") EventBus interactorBus, @Named("modelBus") EventBus modelBus, ThreadManager threadManager, VideoCallProvider videoCallProvider) {
        return new GetMyVideoCalls(interactorBus, modelBus, threadManager, videoCallProvider);
    }

    @Provides
    public UpdateVideoCall provideUpdateVideoCall(@Named("interactorBus") EventBus interactorBus, @Named("modelBus") EventBus modelBus, ThreadManager threadManager, VideoCallProvider videoCallProvider) {
        return new UpdateVideoCall(interactorBus, modelBus, threadManager, videoCallProvider);
    }

}
