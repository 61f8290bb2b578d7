/*
 * Creates accounts two ways: with an email, answered with a UserEntity, or as a guest, answered
 * with a GuestUserCredentialsEntity, the same type KeychainProvider stores through
 * saveGuestUserCredentials.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.register.CreateUserWithEmail;
import com.ixneria.android.core.interactors.user.CreateGuestUser;
import com.ixneria.android.core.model.entities.GuestUserCredentialsEntity;
import com.ixneria.android.core.model.entities.UserEntity;

public interface RegisterProvider {
  void createUserWithEmail(CreateUserWithEmail.Request authRequest, EntityResponse<UserEntity> getCheckResponse);
  void createUserAsGuest(CreateGuestUser.Request createAnonymousUserRequest, EntityResponse<GuestUserCredentialsEntity> getCheckResponse);
}
