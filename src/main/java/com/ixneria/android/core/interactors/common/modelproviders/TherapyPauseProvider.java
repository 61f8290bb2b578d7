/*
 * Lists, deletes and creates therapy pauses. Listing takes an EntityListRequest and yields
 * TherapyPauseEntity items, deletion takes an EntityRequest and reports only through a
 * BaseResponse, and creation takes CreateTherapyPause.Request and answers with a
 * TherapyPauseEntity through an EntityResponse; all return void.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.TherapyPauses.CreateTherapyPause;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;

public interface TherapyPauseProvider {
    void list(EntityListRequest request, EntityListResponse<TherapyPauseEntity> getCheckResponse);
    void delete(EntityRequest request, BaseResponse getCheckResponse);
    void create(CreateTherapyPause.Request request, EntityResponse<TherapyPauseEntity> getCheckResponse);
}
