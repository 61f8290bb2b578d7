/*
 * Contract for the backend calls on customer assignments. assign sends an AssignCustomer request
 * and gets only a BaseResponse back, while list fetches AssignmentEntity records for an
 * EntityListRequest; both report failure by throwing NetworkProviderException.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.assignments.AssignCustomer;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.AssignmentEntity;

public interface AssignmentNetworkProvider {
	BaseResponse assign(AssignCustomer.Request request) throws NetworkProviderException;
	EntityListResponse<AssignmentEntity> list(EntityListRequest request) throws NetworkProviderException;
}
