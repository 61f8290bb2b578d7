/*
 * Declares the video call operations a model provider must support: reading one entity, listing
 * entities, creating and updating a call. Each method returns nothing and hands its result back by
 * filling the response object the caller passes in, so callers read the entity or entity list and
 * errors from that object.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.videocall.CreateVideoCall;
import com.ixneria.android.core.interactors.videocall.UpdateVideoCall;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;

public interface VideoCallProvider {

    void read(EntityRequest request, EntityResponse<VideoCallEntity> response);

    void list(EntityListRequest request, EntityListResponse<VideoCallEntity> response);

    void create(CreateVideoCall.Request request, EntityResponse<VideoCallEntity> response);

    void update(UpdateVideoCall.Request request, EntityResponse<VideoCallEntity> response);

}
