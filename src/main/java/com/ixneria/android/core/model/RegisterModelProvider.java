/*
 * Handles sign-up by sending registration requests to the network through the shared
 * RequestProcessor and keeping the outcome on the device. A user created by email is written to
 * user storage. A guest account's credentials go to the keychain provider, and no store is
 * involved. Each method wraps its hooks in an anonymous ModelRequest. The class extends
 * ModelProvider without a type argument, and its two methods work with different entity types.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.register.CreateUserWithEmail;
import com.ixneria.android.core.interactors.user.CreateGuestUser;
import com.ixneria.android.core.model.entities.GuestUserCredentialsEntity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.RegisterNetworkProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.UserStorageProvider;

public class RegisterModelProvider extends ModelProvider implements RegisterProvider {

	private RegisterNetworkProvider registerNetworkProvider;
	private UserStorageProvider userStorageProvider;
	private KeychainProvider keychainProvider;

	public RegisterModelProvider(RequestProcessor requestProcessor, RegisterNetworkProvider registerNetworkProvider, UserStorageProvider userStorageProvider, KeychainProvider keychainProvider) {
		super(requestProcessor);

		this.registerNetworkProvider = registerNetworkProvider;
		this.userStorageProvider = userStorageProvider;
		this.keychainProvider = keychainProvider;
	}

	@Override
	public void createUserWithEmail(CreateUserWithEmail.Request request, EntityResponse<UserEntity> userEntityResponse) {
		requestProcessor.execute(request, userEntityResponse, new ModelRequest<CreateUserWithEmail.Request, EntityResponse<UserEntity>>() {
			@Override
			public EntityResponse<UserEntity> networkRequest(CreateUserWithEmail.Request request) throws NetworkProviderException {
				return registerNetworkProvider.createUserWithEmail(request);
			}

			// Delegates to the ModelRequest default, so the local step behaves as if this override
			// were absent.
			@Override
			public EntityResponse<UserEntity> localRequest(CreateUserWithEmail.Request request) throws StorageProviderException {
				return super.localRequest(request);
			}

			// Uses create, not createOrUpdate, so the user returned by the network is handed to
			// storage as a new record. The storage response, not the network one, becomes the
			// result.
			@Override
			public EntityResponse<UserEntity> localUpdate(EntityResponse<UserEntity> networkResponse, EntityResponse<UserEntity> localResponse) throws StorageProviderException {
				return userStorageProvider.create(networkResponse.entity);
			}
		});
	}

	@Override
	public void createUserAsGuest(CreateGuestUser.Request request, EntityResponse<GuestUserCredentialsEntity> response) {
		requestProcessor.execute(request, response, new ModelRequest<CreateGuestUser.Request, EntityResponse<GuestUserCredentialsEntity>>() {
			@Override
			public EntityResponse<GuestUserCredentialsEntity> networkRequest(CreateGuestUser.Request request) throws NetworkProviderException {
				return registerNetworkProvider.createGuestUser(request);
			}

			// The credentials entity goes only to the keychain provider. The network response is
			// passed back unchanged because there is no storage write whose response could replace
			// it.
			@Override
			public EntityResponse<GuestUserCredentialsEntity> localUpdate(EntityResponse<GuestUserCredentialsEntity> networkResponse, EntityResponse<GuestUserCredentialsEntity> localResponse) throws StorageProviderException {
				keychainProvider.saveGuestUserCredentials(networkResponse.entity);

				return networkResponse;
			}
		});

	}

}
