/*
 * Updates an existing video call through the video-call provider. The request adds a room status
 * and a missed-call flag to the EntityRequest fields, and the provider fills the shared response
 * with the resulting VideoCallEntity.
 */
package com.ixneria.android.core.interactors.videocall;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.model.entities.videocall.VideoCallStatus;

import org.greenrobot.eventbus.EventBus;

public class UpdateVideoCall extends BaseInteractor<UpdateVideoCall.Request, EntityResponse<VideoCallEntity>> {

    private VideoCallProvider videoCallProvider;

    public UpdateVideoCall(EventBus eventBus, EventBus resultsBus, ThreadManager threadManager, VideoCallProvider videoCallProvider) {
        super(eventBus, resultsBus, threadManager);
        this.videoCallProvider = videoCallProvider;
    }

    @Override
    protected void processRequest() {
        videoCallProvider.update(request, response);
    }

    public static class Request extends EntityRequest {

        public VideoCallStatus roomStatus;
        /**
         * missedCall is a primitive, so it always holds a value and is false unless the caller
         * sets it, whereas roomStatus can be left null.
         */
        public boolean missedCall;

    }
}
