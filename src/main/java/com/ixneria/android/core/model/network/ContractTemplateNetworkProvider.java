/*
 * Contract for contract templates. getContractTemplateList returns many ContractTemplateEntity
 * values for an EntityListRequest, while getContractTemplate returns one for an EntityRequest;
 * both report failure through NetworkProviderException.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.contracts.ContractTemplateEntity;

public interface ContractTemplateNetworkProvider {
	EntityListResponse<ContractTemplateEntity> getContractTemplateList(EntityListRequest request)
			throws NetworkProviderException;
	EntityResponse<ContractTemplateEntity> getContractTemplate(EntityRequest request)
			throws NetworkProviderException;
}
