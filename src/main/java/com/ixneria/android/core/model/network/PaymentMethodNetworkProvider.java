/*
 * Contract for a customer's saved payment methods: listing cards, adding a card, deleting a
 * method, choosing the default and creating a card setup intention. Calls that change one card
 * answer with that CardEntity, while delete answers with a bare BaseResponse.
 */
package com.ixneria.android.core.model.network;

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

public interface PaymentMethodNetworkProvider {
	EntityListResponse<CardEntity> getPaymentMethods(GetPaymentMethods.Request request) throws NetworkProviderException;
	EntityResponse<CardEntity> addCard(AddCard.Request request) throws NetworkProviderException;
	/**
	 * Returns only a BaseResponse, so the remaining cards do not come back; getPaymentMethods must
	 * be called to see the result.
	 */
	BaseResponse delete(DeletePaymentMethod.Request request) throws NetworkProviderException;
	EntityResponse<CardEntity> setDefaultPaymentMethod(SetDefaultPaymentMethod.Request request) throws NetworkProviderException;
	/**
	 * Takes a plain BaseRequest and yields a CardSetupIntentionEntity, a type from the stripe
	 * entities package.
	 */
	EntityResponse<CardSetupIntentionEntity> createCardSetupIntention(BaseRequest request) throws NetworkProviderException;
}
