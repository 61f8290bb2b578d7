/*
 * Asks the contract provider to create pending contracts between two parties, with the results
 * landing in a list response of contract entities. All of the work lies in
 * ContractProvider.createPendingContracts, which receives the request and response objects this
 * interactor holds through BaseInteractor.
 */
package com.ixneria.android.core.interactors.contracts;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;

import org.greenrobot.eventbus.EventBus;

public class CreatePendingContracts
    extends BaseInteractor<CreatePendingContracts.Request , EntityListResponse<ContractEntity>> {

  private ContractProvider contractProvider;

  public CreatePendingContracts(EventBus errorBus, EventBus requestInfoBus,
                         ThreadManager threadManager, ContractProvider contractProvider) {
    super(errorBus, requestInfoBus, threadManager);
    this.contractProvider = contractProvider;
  }

  @Override
  protected void processRequest() {
    contractProvider.createPendingContracts(request, response);
  }

  /**
   * Extends EntityRequest with the two party identifiers, contracted_id and contractor_id, which
   * stay null unless the caller sets them.
   */
  public static class Request extends EntityRequest {
    public String contracted_id;
    public String contractor_id;
  }
}
