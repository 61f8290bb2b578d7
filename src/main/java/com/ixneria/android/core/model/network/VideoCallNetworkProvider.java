/*
 * Declares the video call network calls: read one call, list calls, create a call and update a
 * call. Read and list use the shared generic request types, while create and update take
 * interactor-specific requests. Every call returns VideoCallEntity data and throws
 * NetworkProviderException on failure.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.videocall.CreateVideoCall;
import com.ixneria.android.core.interactors.videocall.UpdateVideoCall;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;

public interface VideoCallNetworkProvider {
    EntityResponse<VideoCallEntity> read(EntityRequest request) throws NetworkProviderException;

    EntityListResponse<VideoCallEntity> list(EntityListRequest request) throws NetworkProviderException;

    EntityResponse<VideoCallEntity> createVideoCall(CreateVideoCall.Request request) throws NetworkProviderException;

    /**
     * Update returns the resulting VideoCallEntity wrapped in an EntityResponse, the same shape as
     * read and create.
     */
    EntityResponse<VideoCallEntity> update(UpdateVideoCall.Request request) throws NetworkProviderException;
}
