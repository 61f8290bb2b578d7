/*
 * Manages stored payment cards: listing them, deleting one, adding a card, creating a card setup
 * intention and choosing the default. Every method returns void and reports through its response
 * argument; delete answers with a BaseResponse, the others with CardEntity or
 * CardSetupIntentionEntity responses.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.payments.AddCard;
import com.ixneria.android.core.interactors.payments.DeletePaymentMethod;
import com.ixneria.android.core.interactors.payments.GetPaymentMethods;
import com.ixneria.android.core.interactors.payments.SetDefaultPaymentMethod;
import com.ixneria.android.core.model.entities.payments.CardEntity;
import com.ixneria.android.core.model.entities.payments.stripe.CardSetupIntentionEntity;

public interface PaymentMethodProvider {
  void getPaymentMethods(GetPaymentMethods.Request request, EntityListResponse<CardEntity> getCheckResponse);

  void delete(DeletePaymentMethod.Request request, BaseResponse baseResponse);

  void addCard(AddCard.Request request, EntityResponse<CardEntity> getCheckResponse);

  /**
   * Takes only a BaseRequest, with no card data, and yields a CardSetupIntentionEntity from the
   * stripe entities package.
   */
  void createCardSetupIntention(BaseRequest request, EntityResponse<CardSetupIntentionEntity> getCheckResponse);

  /**
   * The parameter is named baseResponse but is an EntityResponse carrying the CardEntity, unlike
   * delete whose baseResponse really is a BaseResponse.
   */
  void setDefaultPaymentMethod(SetDefaultPaymentMethod.Request request, EntityResponse<CardEntity> baseResponse);
}
