/*
 * Asks the video-call token provider to create a token for a given user and video call, and the
 * provider fills the shared response with a VideoCallTokenEntity. The interactor only forwards the
 * request. Unlike SignIn, which writes its token to the keychain, it neither checks the request
 * nor stores the token.
 */
package com.ixneria.android.core.interactors.videocall;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallTokenProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.model.entities.videocall.VideoCallTokenEntity;

import org.greenrobot.eventbus.EventBus;

public class CreateVideoCallToken extends BaseInteractor<CreateVideoCallToken.Request, EntityResponse<VideoCallTokenEntity>> {

    private VideoCallTokenProvider videoCallTokenProvider;

    public CreateVideoCallToken(EventBus eventBus, EventBus resultsBus, ThreadManager threadManager, VideoCallTokenProvider videoCallTokenProvider) {
        super(eventBus, resultsBus, threadManager);
        this.videoCallTokenProvider = videoCallTokenProvider;
    }

    @Override
    protected void processRequest() {
        videoCallTokenProvider.create(request, response);
    }

    public static class Request extends BaseRequest {

        /**
         * Both user and videoCall are whole entities rather than ids, and either may reach the
         * provider as null because nothing here checks them.
         */
        public UserEntity user;
        public VideoCallEntity videoCall;

    }

}
