/*
 * Lists contract templates through ContractTemplateProvider.getContractTemplateList, filling an
 * EntityListResponse of ContractTemplateEntity from a generic EntityListRequest. FilterParams
 * names the string keys for filtering that list by id, version, document or template name,
 * language or visibility.
 */
package com.ixneria.android.core.interactors.contracts;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractTemplateProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.contracts.ContractTemplateEntity;

import org.greenrobot.eventbus.EventBus;

public class GetContractTemplateList
    extends BaseInteractor<EntityListRequest, EntityListResponse<ContractTemplateEntity>> {

  private ContractTemplateProvider provider;

  /**
   * toString returns the stored key rather than the constant name, so string concatenation with
   * FilterParams.DOCUMENT_NAME yields "document_name". Enum order and name() are not affected.
   */
  public enum FilterParams {
    ID("uuid"),
    VERSION("version"),
    DOCUMENT_NAME("document_name"),
    TEMPLATE_NAME("template_name"),
    LANGUAGE("language"),
    VISIBLE("visible");

    private String value;

    FilterParams(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return value;
    }
  }

  public GetContractTemplateList(EventBus errroBus, EventBus requestInfoBus,
                                 ThreadManager threadManager,
                                 ContractTemplateProvider templateProvider) {
    super(errroBus, requestInfoBus, threadManager);
    this.provider = templateProvider;
  }

  @Override
  protected void processRequest() {
    // Uses a template-list method on the provider rather than a generic list call.
    provider.getContractTemplateList(request, response);
  }

}
