/*
 * Declares one call that creates a video call token from a CreateVideoCallToken request, returning
 * it in an EntityResponse or throwing NetworkProviderException.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.videocall.CreateVideoCallToken;
import com.ixneria.android.core.model.entities.videocall.VideoCallTokenEntity;

public interface VideoCallTokenNetworkProvider {

  EntityResponse<VideoCallTokenEntity> create(CreateVideoCallToken.Request request) throws NetworkProviderException;
}
