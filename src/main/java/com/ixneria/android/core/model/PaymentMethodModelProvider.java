/*
 * Manages the logged-in user's payment cards by pairing network calls with writes to the user
 * record in user storage. Each public method hands the request processor a ModelRequest. addCard,
 * getPaymentMethods and setDefaultPaymentMethod also write the network result into user storage,
 * under the id of the user returned by the keychain provider. delete and createCardSetupIntention
 * override only the network call. getPaymentMethods is the only method with its own local read,
 * and the keychain lookup happens inside each callback, so the user id is taken when the callback
 * runs, not when the provider is built.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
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
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.UserStorageProvider;

public class PaymentMethodModelProvider extends ModelProvider<CardEntity> implements PaymentMethodProvider {
    /**
     * Source of the logged user; that user's entity id keys every user storage call in this class.
     */
    private KeychainProvider keychainProvider;
    /**
     * Cards are kept under the user record, with add, list, bulk update and set-default each keyed
     * by user id.
     */
    private UserStorageProvider userStorageProvider;
    private PaymentMethodNetworkProvider paymentMethodNetworkProvider;

    public PaymentMethodModelProvider(RequestProcessor requestProcessor, KeychainProvider keychainProvider, UserStorageProvider userStorageProvider, PaymentMethodNetworkProvider paymentMethodNetworkProvider) {
        super(requestProcessor);
        this.keychainProvider = keychainProvider;
        this.userStorageProvider = userStorageProvider;
        this.paymentMethodNetworkProvider = paymentMethodNetworkProvider;
    }

    @Override
    public void addCard(AddCard.Request request, final EntityResponse<CardEntity> responseModel) {
        requestProcessor.execute(request, responseModel, new ModelRequest<AddCard.Request, EntityResponse<CardEntity>>() {
            @Override
            public EntityResponse<CardEntity> networkRequest(AddCard.Request request) throws NetworkProviderException {
                return paymentMethodNetworkProvider.addCard(request);
            }

            @Override
            public EntityResponse<CardEntity> localUpdate(EntityResponse<CardEntity> networkResponse, EntityResponse<CardEntity> localResponse) throws StorageProviderException {
                // The card stored is the one returned by the network, and the method answers with
                // storage's response rather than the network one.
                String userId = keychainProvider.getLoggedUser().entity.getId();
                return userStorageProvider.addCard(userId, networkResponse.entity);
            }
        });
    }

    @Override
    public void getPaymentMethods(GetPaymentMethods.Request request, final EntityListResponse<CardEntity> responseModel) {
        requestProcessor.execute(request, responseModel, new ModelRequest<GetPaymentMethods.Request, EntityListResponse<CardEntity>>() {
            @Override
            public EntityListResponse<CardEntity> localRequest(GetPaymentMethods.Request request) throws StorageProviderException {
                // Cached cards are read per user, keyed by the id of the currently logged user.
                String userId = keychainProvider.getLoggedUser().entity.getId();
                return userStorageProvider.getPaymentMethods(userId);
            }

            @Override
            public EntityListResponse<CardEntity> networkRequest(GetPaymentMethods.Request request) throws NetworkProviderException {
                return paymentMethodNetworkProvider.getPaymentMethods(request);
            }

            @Override
            public EntityListResponse<CardEntity> localUpdate(EntityListResponse<CardEntity> networkResponse, EntityListResponse<CardEntity> localResponse) throws StorageProviderException {
                // Stores the network list for the user but discards the value updateCards returns;
                // the answer is the network response, so its card list is exactly what the server
                // sent.
                userStorageProvider.updateCards(keychainProvider.getLoggedUser().entity.getId(), networkResponse.entities);
                return networkResponse;
            }
        });
    }

    @Override
    public void setDefaultPaymentMethod(SetDefaultPaymentMethod.Request request, final EntityResponse<CardEntity> responseModel) {
        requestProcessor.execute(request, responseModel, new ModelRequest<SetDefaultPaymentMethod.Request, EntityResponse<CardEntity>>() {
            @Override
            public EntityResponse<CardEntity> networkRequest(SetDefaultPaymentMethod.Request request) throws NetworkProviderException {
                return paymentMethodNetworkProvider.setDefaultPaymentMethod(request);
            }

            @Override
            public EntityResponse<CardEntity> localRequest(SetDefaultPaymentMethod.Request request) throws StorageProviderException {
                // Only calls the base implementation, which is the same as not overriding it;
                // networkRequest and localUpdate are the steps that differ from the defaults.
                return super.localRequest(request);
            }

            @Override
            public EntityResponse<CardEntity> localUpdate(EntityResponse<CardEntity> networkResponse, EntityResponse<CardEntity> localResponse) throws StorageProviderException {
                String userId = keychainProvider.getLoggedUser().entity.getId();
                // Storage receives the card entity returned by the server, not anything taken from
                // the request.
                return userStorageProvider.setDefaultPaymentMethod(userId, networkResponse.entity);
            }
        });
    }

    @Override
    public void delete(DeletePaymentMethod.Request request, final BaseResponse responseModel) {
        // Only the network call is overridden; unlike addCard and setDefaultPaymentMethod, this
        // callback makes no user storage call.
        requestProcessor.execute(request, responseModel, new ModelRequest<DeletePaymentMethod.Request, BaseResponse>() {
            @Override
            public BaseResponse networkRequest(DeletePaymentMethod.Request request) throws NetworkProviderException {
                return paymentMethodNetworkProvider.delete(request);
            }
        });
    }

    @Override
    public void createCardSetupIntention(BaseRequest request, final EntityResponse<CardSetupIntentionEntity> responseModel) {
        // The setup intention comes straight from the network and is not stored here; it is a
        // different entity type from the CardEntity this provider is parameterised with.
        requestProcessor.execute(request, responseModel, new ModelRequest<BaseRequest, EntityResponse<CardSetupIntentionEntity>>() {
            @Override
            public EntityResponse<CardSetupIntentionEntity> networkRequest(BaseRequest request) throws NetworkProviderException {
                return paymentMethodNetworkProvider.createCardSetupIntention(request);
            }
        });
    }
}
