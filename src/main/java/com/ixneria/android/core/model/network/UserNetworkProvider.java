/*
 * Declares the user account network calls: reading the current user or one user by id, signing in
 * and out, password recovery and change, profile edits, notification token updates and deletion.
 * Each call takes the matching interactor's Request or a shared request type and throws
 * NetworkProviderException on failure. Only signIn yields an AuthEntity. The other calls return
 * either a UserEntity response or a bare BaseResponse.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.ChangeUserDescription;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.core.interactors.user.ChangeUserName;
import com.ixneria.android.core.interactors.user.ChangeUserPassword;
import com.ixneria.android.core.interactors.user.ForgotPassword;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.core.model.entities.AuthEntity;
import com.ixneria.android.core.model.entities.UserEntity;

public interface UserNetworkProvider {
    EntityResponse<UserEntity> getUserMe(BaseRequest request) throws NetworkProviderException;

    /**
     * Unlike every other call here, read takes a plain String id instead of a request object.
     */
    EntityResponse<UserEntity> read(String id) throws NetworkProviderException;

    EntityResponse<AuthEntity> signIn(SignIn.Request request) throws NetworkProviderException;

    BaseResponse signOut(SignOut.Request request) throws NetworkProviderException;

    BaseResponse changeUserPassword(ChangeUserPassword.Request request) throws NetworkProviderException;

    BaseResponse forgotPassword(ForgotPassword.Request request) throws NetworkProviderException;

    BaseResponse changeUserDescription(ChangeUserDescription.Request request) throws NetworkProviderException;

    /**
     * Email, name and notification token changes return the updated UserEntity, while description
     * and password changes return only a BaseResponse.
     */
    EntityResponse<UserEntity> changeUserEmail(ChangeUserEmail.Request request) throws NetworkProviderException;

    EntityResponse<UserEntity> changeUsername(ChangeUserName.Request request) throws NetworkProviderException;

    EntityResponse<UserEntity> updateNotificationsToken(UpdateNotifications.Request request) throws NetworkProviderException;

    BaseResponse delete(EntityRequest request) throws NetworkProviderException;
}
