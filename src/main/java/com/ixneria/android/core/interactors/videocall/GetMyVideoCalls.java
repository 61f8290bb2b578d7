/*
 * Lists video calls through the video-call provider using a generic list request, and the provider
 * fills an EntityListResponse of VideoCallEntity. FilterParams names the string keys room_name and
 * room_status.
 */
package com.ixneria.android.core.interactors.videocall;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;

import org.greenrobot.eventbus.EventBus;

public class GetMyVideoCalls extends BaseInteractor<EntityListRequest, EntityListResponse<VideoCallEntity>> {

    private VideoCallProvider videoCallProvider;

    public GetMyVideoCalls(EventBus eventBus, EventBus resultsBus, ThreadManager threadManager, VideoCallProvider videoCallProvider) {
        super(eventBus, resultsBus, threadManager);
        this.videoCallProvider = videoCallProvider;
    }

    @Override
    protected void processRequest() {
        videoCallProvider.list(request, response);
    }

    /**
     * Each constant keeps its own key string and toString returns it, so ROOM_STATUS prints as
     * room_status rather than as the constant name. Code that builds keys from toString()
     * therefore gets these lowercase forms.
     */
    public enum FilterParams {

        ROOM_NAME("room_name"),
        ROOM_STATUS("room_status");

        private String value;

        FilterParams(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

    }
}
