/*
 * Declares the therapy pause network calls: create one from a CreateTherapyPause request, list
 * them through the generic EntityListRequest, and delete one by EntityRequest. Each call throws
 * NetworkProviderException on failure.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.TherapyPauses.CreateTherapyPause;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;

public interface TherapyPausesNetworkProvider {
    EntityResponse<TherapyPauseEntity> create(CreateTherapyPause.Request request) throws NetworkProviderException;

    EntityListResponse<TherapyPauseEntity> list(EntityListRequest request) throws NetworkProviderException;

    /**
     * Delete returns only a BaseResponse and no entity, unlike create and list.
     */
    BaseResponse delete(EntityRequest request) throws NetworkProviderException;
}
