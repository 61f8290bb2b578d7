/*
 * Declares creation of a video call token; the result is written into the passed response, not
 * returned.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.videocall.CreateVideoCallToken;
import com.ixneria.android.core.model.entities.videocall.VideoCallTokenEntity;

public interface VideoCallTokenProvider {

    void create(CreateVideoCallToken.Request request, EntityResponse<VideoCallTokenEntity> response);

}
