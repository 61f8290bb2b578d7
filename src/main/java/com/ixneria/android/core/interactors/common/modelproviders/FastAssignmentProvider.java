/*
 * Reads and updates a FastAssignmentEntity; read needs only a BaseRequest while update takes
 * UpdateFastAssignment.Request, and both report the resulting entity through the EntityResponse
 * argument.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.assignments.UpdateFastAssignment;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;

public interface FastAssignmentProvider {
  void update(UpdateFastAssignment.Request request, EntityResponse<FastAssignmentEntity> getCheckResponse);
  void read(BaseRequest request, EntityResponse<FastAssignmentEntity> getCheckResponse);
}
