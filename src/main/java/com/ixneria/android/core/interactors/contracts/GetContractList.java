/*
 * Lists contracts through ContractProvider.list, taking a generic EntityListRequest and producing
 * an EntityListResponse of ContractEntity. FilterParams supplies the string keys a caller can use
 * to filter that list.
 */
package com.ixneria.android.core.interactors.contracts;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;

import org.greenrobot.eventbus.EventBus;

public class GetContractList
    extends BaseInteractor<EntityListRequest, EntityListResponse<ContractEntity>> {

  private ContractProvider contractProvider;

  /**
   * Each constant carries a snake_case key, and toString returns that key. So
   * FilterParams.CONTRACTED_ID prints as "contracted_uuid", while name() still gives
   * "CONTRACTED_ID".
   */
  public enum FilterParams {
    ID("uuid"),
    DOCUMENT_ID("document_uuid"),
    CONTRACTED_ID("contracted_uuid"),
    CONTRACTOR_ID("contractor_uuid"),
    TEMPLATE_NAME("template_name");

    private String value;

    FilterParams(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return value;
    }
  }

  public GetContractList(EventBus errroBus, EventBus requestInfoBus, ThreadManager threadManager,
                         ContractProvider contractProvider) {
    super(errroBus, requestInfoBus, threadManager);
    this.contractProvider = contractProvider;
  }

  @Override
  protected void processRequest() {
    // The provider fills the response, and the interactor adds no filtering of its own.
    contractProvider.list(request, response);
  }

}
