/*
 * Lists TherapyPauseReasonEntity items for an EntityListRequest, delivering them through the
 * EntityListResponse argument because the method returns void.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseReasonEntity;

public interface TherapyPauseReasonProvider {
  void list(EntityListRequest request, EntityListResponse<TherapyPauseReasonEntity> getCheckResponse);
}
