/*
 * Contract for contract records: listing them, creating pending ones, signing one or all, and
 * fetching a single one. Calls that touch several contracts return an EntityListResponse, and
 * single-contract calls return an EntityResponse.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.contracts.GetContract;
import com.ixneria.android.core.interactors.contracts.SignAllContracts;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;

public interface ContractNetworkProvider {
	EntityListResponse<ContractEntity> list(EntityListRequest request) throws NetworkProviderException;
	/**
	 * Answers with a list of ContractEntity for one CreatePendingContracts request, unlike
	 * signContract and getContract, which each answer with a single entity.
	 */
	EntityListResponse<ContractEntity> createPendingContracts(CreatePendingContracts.Request request) throws NetworkProviderException;
	EntityResponse<ContractEntity> signContract(SignContract.Request request) throws NetworkProviderException;
	/**
	 * Bulk counterpart of signContract; one SignAllContracts request answers with a list of
	 * ContractEntity rather than a single one.
	 */
	EntityListResponse<ContractEntity> signAllContracts(SignAllContracts.Request request) throws NetworkProviderException;
	EntityResponse<ContractEntity> getContract(GetContract.Request request) throws NetworkProviderException;
}
