/*
 * Signs one contract, identified through the EntityRequest fields, by passing the request and
 * response to ContractProvider.signContract, which fills an EntityResponse of ContractEntity.
 */
package com.ixneria.android.core.interactors.contracts;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;

import org.greenrobot.eventbus.EventBus;

public class SignContract extends
    BaseInteractor<SignContract.Request , EntityResponse<ContractEntity>> {

  private ContractProvider contractProvider;

  public SignContract(EventBus errorBus, EventBus requestInfoBus,
                        ThreadManager threadManager, ContractProvider contractProvider) {
    super(errorBus, requestInfoBus, threadManager);
    this.contractProvider = contractProvider;
  }

  @Override
  protected void processRequest() {
    contractProvider.signContract(request, response);
  }

  public static class Request extends EntityRequest {
    /**
     * Boxed Boolean fields default to null, so each flag can be left null instead of being forced
     * to false. This differs from the primitive flags in SignAllContracts.Request.
     */
    public Boolean contractorSigned;
    public Boolean contractedSigned;
  }
}
