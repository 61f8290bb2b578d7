/*
 * Handles the card payment-method endpoints with the base class helpers. addCard,
 * setDefaultPaymentMethod and createCardSetupIntention go through getEntityResponse, and
 * getPaymentMethods goes through getEntityListResponse. Each of these may reuse a stored copy, but
 * only when its request's method equals HttpRequest.Method.GET. delete calls httpClient directly
 * and returns an empty BaseResponse. Request bodies are JSON strings built by private helpers;
 * they are null if building the JSON fails.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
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
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.PaymentMethodNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpClientException;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethodOkHttpAdapter extends OkHttpAdapter implements PaymentMethodNetworkProvider {

    public PaymentMethodOkHttpAdapter(KeychainProvider keychainProvider,
                                      HttpClient httpClient,
                                      ApiParser apiParser,
                                      ResourceManager resourceManager,
                                      PackageManager packageManager,
                                      DateUtils dateUtils,
                                      HttpCallStorageProvider httpCallStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<CardEntity> addCard(AddCard.Request request) throws NetworkProviderException {
        // The method is given as a numeric code. The base class reuses stored responses only when
        // this code equals HttpRequest.Method.GET, and drops the stored entry for the URL
        // otherwise.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(1)
                .setUrl(basePath + "/v1.0/payments_methods/attach_payment_method")
                .setHeaders(getHeaders())
                .setBody(getBody(request)).build();
        // A null parsed CardEntity is turned into a NetworkProviderException by getEntityResponse.
        return getEntityResponse(httpRequest, CardEntity.class);
    }

    /**
     * Puts the request's paymentMethodId under the "intent_id" key.
     */
    private String getBody(AddCard.Request request) {
        try {
            return new JSONObject()
                    .accumulate("intent_id", request.paymentMethodId)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public EntityListResponse<CardEntity> getPaymentMethods(GetPaymentMethods.Request request) throws NetworkProviderException {
        // The user id is part of the URL, so stored responses are kept separately for each user.
        HttpRequest httpRequest = new HttpRequest.Builder().setMethod(0)
                .setUrl(basePath + "/v1.0/payments_methods/stripe?user_id=" + request.userId)
                .setHeaders(getHeaders())
                .build();
        // The anonymous TypeToken subclass captures the full ArrayList<CardEntity> type so the
        // list parser knows the element type.
        return getEntityListResponse(httpRequest, new TypeToken<ArrayList<CardEntity>>() {}.getType(), CardEntity.class);
    }

    @Override
    public EntityResponse<CardEntity> setDefaultPaymentMethod(SetDefaultPaymentMethod.Request request) throws NetworkProviderException {
        // Uses the same numeric method code as addCard, so it follows the same storage path in the
        // base class.
        HttpRequest httpRequest = new HttpRequest.Builder().setMethod(1)
                .setUrl(basePath + "/v1.0/payments_methods/stripe/default")
                .setHeaders(getHeaders())
                .setBody(getBody(request)).build();
        return getEntityResponse(httpRequest, CardEntity.class);
    }

    /**
     * Puts the request's cardId under the "card_id" key.
     */
    private String getBody(SetDefaultPaymentMethod.Request request) {
        try {
            return new JSONObject()
                    .accumulate("card_id", request.cardId)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public BaseResponse delete(DeletePaymentMethod.Request request) throws NetworkProviderException {
        // Both the card id and the user id go in the body, not the URL.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(3)
                .setUrl(basePath + "/v1.0/payments_methods/stripe")
                .setHeaders(getHeaders())
                .setBody(getDeleteBody(request)).build();
        try {
            // The response is ignored and no stored entry is touched, because the call skips
            // getResponseFromNetwork.
            httpClient.invoke(httpRequest);
            return new BaseResponse();
        } catch (HttpClientException e) {
            throw getNetworkProviderException(e);
        }
    }

    /**
     * Puts the request's id and userId under the two keys the delete endpoint reads.
     */
    private String getDeleteBody(DeletePaymentMethod.Request request) {
        try {
            return new JSONObject()
                    .accumulate("card_stripe_id", request.id)
                    .accumulate("customer_uuid", request.userId)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public EntityResponse<CardSetupIntentionEntity> createCardSetupIntention(BaseRequest request) throws NetworkProviderException {
        // This request has no body and uses the same numeric method code as getPaymentMethods.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(0)
                .setUrl(basePath + "/v1.0/payments_methods/setup_intent")
                .setHeaders(getHeaders()).build();
        return getEntityResponse(httpRequest, CardSetupIntentionEntity.class);
    }
}
