/*
 * Creates a video call by passing a request that holds the room name to the video-call provider,
 * which fills the shared response with the resulting VideoCallEntity. No checks run before the
 * provider call, so a null roomName is passed on as is.
 */
package com.ixneria.android.core.interactors.videocall;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;

import org.greenrobot.eventbus.EventBus;

public class CreateVideoCall extends BaseInteractor<CreateVideoCall.Request, EntityResponse<VideoCallEntity>> {

    private VideoCallProvider videoCallProvider;

    public CreateVideoCall(EventBus eventBus, EventBus resultsBus, ThreadManager threadManager, VideoCallProvider videoCallProvider) {
        super(eventBus, resultsBus, threadManager);
        this.videoCallProvider = videoCallProvider;
    }

    @Override
    protected void processRequest() {
        videoCallProvider.create(request, response);
    }

    public static class Request extends BaseRequest {

        /**
         * Name of the room to create, and the only field this request adds to BaseRequest.
         */
        public String roomName;

    }

}
