/*
 * Declares operations on assignments: assigning a customer and listing AssignmentEntity items.
 * Both return void, so any result or failure reaches the caller only through the response object
 * passed in.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.assignments.AssignCustomer;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.AssignmentEntity;

public interface AssignmentProvider {
  void assign(AssignCustomer.Request request, BaseResponse getCheckResponse);
  void list(EntityListRequest request, EntityListResponse<AssignmentEntity> getCheckResponse);
}
