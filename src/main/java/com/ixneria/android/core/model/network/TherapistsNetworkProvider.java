/*
 * Declares the therapist network calls: one read and four targeted updates. Each update takes the
 * matching interactor's Request, and each call returns an EntityResponse wrapping a
 * FastAssignmentEntity. Failures are thrown as NetworkProviderException rather than returned, so
 * every caller must catch it.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAreas;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAvailability;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsBankNumber;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsCapacity;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;

public interface TherapistsNetworkProvider {
    EntityResponse<FastAssignmentEntity> read(BaseRequest request) throws NetworkProviderException;

    /**
     * All four updates share read's return type, so read and update results can go through the
     * same FastAssignmentEntity handling.
     */
    EntityResponse<FastAssignmentEntity> updateAvailability(UpdateTherapistsAvailability.Request request) throws NetworkProviderException;

    EntityResponse<FastAssignmentEntity> updateAreas(UpdateTherapistsAreas.Request request) throws NetworkProviderException;

    EntityResponse<FastAssignmentEntity> updateCapacity(UpdateTherapistsCapacity.Request request) throws NetworkProviderException;

    EntityResponse<FastAssignmentEntity> updateBankNumber(UpdateTherapistsBankNumber.Request request) throws NetworkProviderException;
}
