/*
 * Sends a bulk signing request for the contracts between a contractor and a contracted party to
 * ContractProvider.signAllContracts, which fills a list response of ContractEntity. The request
 * extends BaseRequest rather than EntityRequest, so it names the party pair instead of one entity.
 */
package com.ixneria.android.core.interactors.contracts;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;

import org.greenrobot.eventbus.EventBus;

public class SignAllContracts extends
    BaseInteractor<SignAllContracts.Request , EntityListResponse<ContractEntity>> {

  private ContractProvider contractProvider;

  public SignAllContracts(EventBus errorBus, EventBus requestInfoBus,
                        ThreadManager threadManager, ContractProvider contractProvider) {
    super(errorBus, requestInfoBus, threadManager);
    this.contractProvider = contractProvider;
  }

  @Override
  protected void processRequest() {
    contractProvider.signAllContracts(request, response);
  }

  public static class Request extends BaseRequest {
    /**
     * Primitive booleans default to false, so a flag the caller does not set is sent as false
     * rather than left unspecified.
     */
    public boolean contractorSigned;
    public boolean contractedSigned;
    public String contractorId;
    public String contractedId;
  }
}
