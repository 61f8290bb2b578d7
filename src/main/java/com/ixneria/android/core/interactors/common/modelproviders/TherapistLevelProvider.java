/*
 * Reads a TherapistLevelEntity from a plain BaseRequest and returns it through the EntityResponse
 * argument, since the method itself returns void.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.TherapistLevelEntity;

public interface TherapistLevelProvider {
    void read(BaseRequest request, EntityResponse<TherapistLevelEntity> getCheckResponse);
}
