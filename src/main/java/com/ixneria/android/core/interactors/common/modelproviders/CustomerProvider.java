/*
 * Looks up a customer either through read or by user id, both taking the same GetCustomer.Request,
 * and changes the customer's phone; every method returns void and hands the CustomerEntity back
 * through its EntityResponse.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.ChangeUserPhone;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.model.entities.CustomerEntity;

public interface CustomerProvider {
  void read(GetCustomer.Request request, EntityResponse<CustomerEntity> getCheckResponse);
  void readByUserId(GetCustomer.Request request, EntityResponse<CustomerEntity> getCheckResponse);
  void changeCustomerPhone(ChangeUserPhone.Request request, EntityResponse<CustomerEntity> getCheckResponse);
}
