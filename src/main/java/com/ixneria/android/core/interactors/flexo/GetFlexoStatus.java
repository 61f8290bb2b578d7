/*
 * Fetches the current flexo status through FlexoStatusProvider.readCurrent, which fills an
 * EntityResponse of FlexoStatusEntity. It takes a plain BaseRequest rather than the EntityRequest
 * used by GetFlexoQuestion.
 */
package com.ixneria.android.core.interactors.flexo;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoStatusProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity;

import org.greenrobot.eventbus.EventBus;

public class GetFlexoStatus extends BaseInteractor<BaseRequest, EntityResponse<FlexoStatusEntity>> {

  private FlexoStatusProvider flexoStatusProvider;

  public GetFlexoStatus(EventBus errorTransmitter, EventBus requestInfoTransmitter,
                        ThreadManager threadManager, FlexoStatusProvider flexoStatusProvider) {
    super(errorTransmitter, requestInfoTransmitter, threadManager);
    this.flexoStatusProvider = flexoStatusProvider;
  }

  @Override
  protected void processRequest() {
    // The request is passed as is, with no identifier added before the provider call.
    flexoStatusProvider.readCurrent(request, response);
  }
}
