/*
 * Declares a single list call that fetches therapy pause reasons as an EntityListResponse from the
 * generic EntityListRequest, throwing NetworkProviderException on failure.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseReasonEntity;

public interface TherapyPausesReasonNetworkProvider {
    EntityListResponse<TherapyPauseReasonEntity> list(EntityListRequest request) throws NetworkProviderException;
}
