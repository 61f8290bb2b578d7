/*
 * Declares contract operations: listing, reading one, creating pending contracts and signing one
 * or all. Every call returns void and reports through its response argument, with the list,
 * create-pending and sign-all calls answering with an EntityListResponse and the single read and
 * sign with an EntityResponse.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.contracts.GetContract;
import com.ixneria.android.core.interactors.contracts.SignAllContracts;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;

public interface ContractProvider {
  void list(EntityListRequest request, EntityListResponse<ContractEntity> getCheckResponse);
  void read(GetContract.Request request, EntityResponse<ContractEntity> getCheckResponse);
  /**
   * Answers with a list response, so one call can yield several ContractEntity items.
   */
  void createPendingContracts(CreatePendingContracts.Request request, EntityListResponse<ContractEntity> getCheckResponse);
  void signContract(SignContract.Request request, EntityResponse<ContractEntity> getCheckResponse);
  void signAllContracts(SignAllContracts.Request request, EntityListResponse<ContractEntity> getCheckResponse);
}
