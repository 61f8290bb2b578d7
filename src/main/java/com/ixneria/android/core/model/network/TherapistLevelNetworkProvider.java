/*
 * Contract with one call: read fetches the TherapistLevelEntity from a plain BaseRequest and
 * throws NetworkProviderException on failure.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.TherapistLevelEntity;

public interface TherapistLevelNetworkProvider {
	EntityResponse<TherapistLevelEntity> read(BaseRequest request) throws NetworkProviderException;
}
