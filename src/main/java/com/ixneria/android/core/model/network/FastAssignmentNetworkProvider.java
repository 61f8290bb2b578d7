/*
 * Contract for the fast-assignment record. read takes a plain BaseRequest and update sends an
 * UpdateFastAssignment request; both return the FastAssignmentEntity or throw
 * NetworkProviderException.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.assignments.UpdateFastAssignment;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;

public interface FastAssignmentNetworkProvider {
	EntityResponse<FastAssignmentEntity> read(BaseRequest request) throws NetworkProviderException;
	EntityResponse<FastAssignmentEntity> update(UpdateFastAssignment.Request request) throws NetworkProviderException;
}
