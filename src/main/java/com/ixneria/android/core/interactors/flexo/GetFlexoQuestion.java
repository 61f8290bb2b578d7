/*
 * Reads one flexo question by passing the inherited EntityRequest and EntityResponse to
 * FlexoQuestionProvider.read, which fills the response with a FlexoQuestionEntity.
 */
package com.ixneria.android.core.interactors.flexo;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoQuestionProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionEntity;

import org.greenrobot.eventbus.EventBus;

public class GetFlexoQuestion
    extends BaseInteractor<EntityRequest, EntityResponse<FlexoQuestionEntity>> {

  /**
   * processRequest dereferences this field without a check, so a null provider fails with a
   * NullPointerException.
   */
  private FlexoQuestionProvider flexoQuestionProvider;

  public GetFlexoQuestion(EventBus errorTransmitter, EventBus requestInfoTransmitter,
                          ThreadManager threadManager, FlexoQuestionProvider flexoQuestionProvider) {
    super(errorTransmitter, requestInfoTransmitter, threadManager);
    this.flexoQuestionProvider = flexoQuestionProvider;
  }

  @Override
  protected void processRequest() {
    flexoQuestionProvider.read(request, response);
  }
}
