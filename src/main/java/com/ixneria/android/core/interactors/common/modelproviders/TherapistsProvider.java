/*
 * Reads therapist data and updates availability, capacity, areas and bank number, each update with
 * its own interactor request type. Every method, reads and updates alike, answers with a
 * FastAssignmentEntity through its EntityResponse, so callers handle one entity type whichever
 * field they change; FastAssignmentProvider reads and updates that same type.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAreas;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAvailability;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsBankNumber;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsCapacity;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;

public interface TherapistsProvider {
  void read(BaseRequest request, EntityResponse<FastAssignmentEntity> getCheckResponse);
  void updateAvailability(UpdateTherapistsAvailability.Request request, EntityResponse<FastAssignmentEntity> getCheckResponse);
  void updateCapacity(UpdateTherapistsCapacity.Request request, EntityResponse<FastAssignmentEntity> getCheckResponse);
  void updateAreas(UpdateTherapistsAreas.Request request, EntityResponse<FastAssignmentEntity> getCheckResponse);
  void updateBankNumber(UpdateTherapistsBankNumber.Request request, EntityResponse<FastAssignmentEntity> getCheckResponse);
}
