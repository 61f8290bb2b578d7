/*
 * Fetches a single video call by passing an EntityRequest to the video-call provider's read
 * method, which fills the shared response with a VideoCallEntity. No request subclass is defined,
 * so the lookup uses only the fields EntityRequest provides.
 */
package com.ixneria.android.core.interactors.videocall;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;

import org.greenrobot.eventbus.EventBus;

public class GetVideoCall extends BaseInteractor<EntityRequest, EntityResponse<VideoCallEntity>> {

    private VideoCallProvider videoCallProvider;

    public GetVideoCall(EventBus eventBus, EventBus resultsBus, ThreadManager threadManager, VideoCallProvider videoCallProvider) {
        super(eventBus, resultsBus, threadManager);
        this.videoCallProvider = videoCallProvider;
    }

    @Override
    protected void processRequest() {
        videoCallProvider.read(request, response);
    }
}
