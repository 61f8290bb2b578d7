/*
 * Reads one FlexoQuestionEntity selected by an EntityRequest, delivering it through the
 * EntityResponse argument because the method returns void.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionEntity;

public interface FlexoQuestionProvider {
  void read(EntityRequest request, EntityResponse<FlexoQuestionEntity> getCheckResponse);
}
