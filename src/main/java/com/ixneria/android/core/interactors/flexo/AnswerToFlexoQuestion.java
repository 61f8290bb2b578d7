/*
 * Submits an answer for a flexo stage by handing the request and response to
 * FlexoAnswerProvider.answer. The response is a plain BaseResponse rather than an entity response.
 */
package com.ixneria.android.core.interactors.flexo;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FlexoAnswerProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class AnswerToFlexoQuestion extends BaseInteractor<AnswerToFlexoQuestion.Request, BaseResponse> {

  private FlexoAnswerProvider flexoAnswerProvider;

  public AnswerToFlexoQuestion(EventBus errorTransmitter, EventBus requestInfoTransmitter,
                               ThreadManager threadManager, FlexoAnswerProvider flexoAnswerProvider) {
    super(errorTransmitter, requestInfoTransmitter, threadManager);
    this.flexoAnswerProvider = flexoAnswerProvider;
  }

  @Override
  protected void processRequest() {
    flexoAnswerProvider.answer(request, response);
  }

  /**
   * Pairs the stage identifier with the answer value, both as strings, and both are null until the
   * caller fills them.
   */
  public static class Request extends BaseRequest {
    public String stageId;
    public String value;
  }
}
