/*
 * Reads the current FlexoStatusEntity from a plain BaseRequest rather than an EntityRequest; the
 * result arrives through the EntityResponse argument since the method returns void.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity;

public interface FlexoStatusProvider {
  void readCurrent(BaseRequest request, EntityResponse<FlexoStatusEntity> getCheckResponse);
}
