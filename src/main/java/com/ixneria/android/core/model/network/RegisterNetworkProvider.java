/*
 * Contract for account creation. createUserWithEmail returns the new UserEntity, while
 * createGuestUser returns a GuestUserCredentialsEntity instead of a user, so the two sign-up paths
 * hand back different types.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.register.CreateUserWithEmail;
import com.ixneria.android.core.interactors.user.CreateGuestUser;
import com.ixneria.android.core.model.entities.GuestUserCredentialsEntity;
import com.ixneria.android.core.model.entities.UserEntity;

public interface RegisterNetworkProvider {
	EntityResponse<UserEntity> createUserWithEmail(CreateUserWithEmail.Request request) throws NetworkProviderException;
	EntityResponse<GuestUserCredentialsEntity> createGuestUser(CreateGuestUser.Request request) throws NetworkProviderException;
}
