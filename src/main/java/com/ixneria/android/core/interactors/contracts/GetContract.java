/*
 * Reads one contract through ContractProvider.read, passing the inherited request and response so
 * that the provider fills an EntityResponse of ContractEntity. The request carries both party
 * identifiers and a view string alongside the EntityRequest fields.
 */
package com.ixneria.android.core.interactors.contracts;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;

import org.greenrobot.eventbus.EventBus;

public class GetContract
    extends BaseInteractor<GetContract.Request, EntityResponse<ContractEntity>> {

  private ContractProvider contractProvider;

  /**
   * Public constant holding "html". Request.view is a plain String, so nothing here forces view to
   * take this value.
   */
  public static final String REQUEST_VIEW_VALUE = "html";

  public GetContract(EventBus errroBus, EventBus requestInfoBus, ThreadManager threadManager,
                     ContractProvider contractProvider) {
    super(errroBus, requestInfoBus, threadManager);
    this.contractProvider = contractProvider;
  }

  @Override
  protected void processRequest() {
    // The provider fills the response in place, and this method returns nothing itself.
    contractProvider.read(request, response);
  }

  public static class Request extends EntityRequest {
    public String contractorId;
    public String contractedId;
    public String view;
  }

}
