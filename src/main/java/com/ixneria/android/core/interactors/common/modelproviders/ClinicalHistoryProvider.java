/*
 * Reads and updates a clinical history, the read keyed by an EntityRequest and the update by
 * UpdateClinicalHistory.Request; both return void and hand the ClinicalHistoryEntity back through
 * the EntityResponse argument.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.UpdateClinicalHistory;
import com.ixneria.android.core.model.entities.ClinicalHistoryEntity;

public interface ClinicalHistoryProvider {
    void getClinicalHistory(EntityRequest request, EntityResponse<ClinicalHistoryEntity> getCheckResponse);
    void updateClinicalHistory(UpdateClinicalHistory.Request request, EntityResponse<ClinicalHistoryEntity> getCheckResponse);
}
