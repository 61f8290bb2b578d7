/*
 * Reads a VersionEntity from a plain BaseRequest, delivering it through the EntityResponse
 * argument because the method returns void.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.VersionEntity;

public interface VersionProvider {
    void read(BaseRequest request, EntityResponse<VersionEntity> getCheckResponse);
}
