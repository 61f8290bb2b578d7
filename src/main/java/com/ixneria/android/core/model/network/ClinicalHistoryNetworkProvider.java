/*
 * Contract for reading and updating a clinical history. Both calls return a ClinicalHistoryEntity
 * wrapped in an EntityResponse, so callers get an entity from the update as well as from the read,
 * and any failure surfaces as NetworkProviderException.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.UpdateClinicalHistory;
import com.ixneria.android.core.model.entities.ClinicalHistoryEntity;

public interface ClinicalHistoryNetworkProvider {
	EntityResponse<ClinicalHistoryEntity> getClinicalHistory(EntityRequest request) throws NetworkProviderException;
	EntityResponse<ClinicalHistoryEntity> updateClinicalHistory(UpdateClinicalHistory.Request request) throws NetworkProviderException;
}
