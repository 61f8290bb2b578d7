/*
 * Lists contract templates and reads one selected by an EntityRequest. Both methods return void,
 * so the ContractTemplateEntity items or the single template arrive only through the matching list
 * or single-entity response argument.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.contracts.ContractTemplateEntity;

public interface ContractTemplateProvider {
  void getContractTemplateList(EntityListRequest request, EntityListResponse<ContractTemplateEntity> getCheckResponse);
  void read(EntityRequest request, EntityResponse<ContractTemplateEntity> getCheckResponse);
}
