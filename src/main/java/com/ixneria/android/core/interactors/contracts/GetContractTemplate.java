/*
 * Reads a single contract template by passing the inherited EntityRequest and EntityResponse to
 * ContractTemplateProvider.read. Unlike the contract interactors, it takes the base EntityRequest
 * directly and defines no request subclass of its own.
 */
package com.ixneria.android.core.interactors.contracts;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractTemplateProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.contracts.ContractTemplateEntity;

import org.greenrobot.eventbus.EventBus;

public class GetContractTemplate
    extends BaseInteractor<EntityRequest, EntityResponse<ContractTemplateEntity>> {

  /**
   * Set once in the constructor and used by processRequest for every read.
   */
  private ContractTemplateProvider provider;

  public GetContractTemplate(EventBus errroBus, EventBus requestInfoBus, ThreadManager threadManager,
                             ContractTemplateProvider templateProvider) {
    super(errroBus, requestInfoBus, threadManager);
    this.provider = templateProvider;
  }

  @Override
  protected void processRequest() {
    provider.read(request, response);
  }

}
