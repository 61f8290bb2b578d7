/*
 * Contract for customer profile calls. read and readByUserId accept the same GetCustomer.Request
 * type, so it is the method chosen, not the request class, that tells them apart.
 * updatePhoneNumber returns the customer entity after a ChangeUserPhone request.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.ChangeUserPhone;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.model.entities.CustomerEntity;

public interface CustomerNetworkProvider {
	EntityResponse<CustomerEntity> read(GetCustomer.Request request) throws NetworkProviderException;
	EntityResponse<CustomerEntity> readByUserId(GetCustomer.Request request) throws NetworkProviderException;
	EntityResponse<CustomerEntity> updatePhoneNumber(ChangeUserPhone.Request request) throws NetworkProviderException;
}
