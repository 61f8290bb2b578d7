/*
 * Handles sign-in, sign-out, the logged-in user, profile changes, notification settings and
 * password flows for users. It does so by wrapping a UserNetworkProvider and a UserStorageProvider
 * in anonymous ModelRequest objects, which each method passes to requestProcessor.execute. signIn,
 * changeUserPassword and forgotPassword override only networkRequest. Most other methods store the
 * server's user through createOrUpdate in localUpdate. getLoggedUser rejects any user whose role
 * is null or a device role at the network, storage and update steps, adding error code 4006 each
 * time. read adds needsToFetch, so a stored user without a user name is fetched again.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.common.error.entities.ErrorHandler;
import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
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
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.UserStorageProvider;

/**
 * Typed to UserEntity, yet signIn returns AuthEntity and several methods return a plain
 * BaseResponse.
 */
public class UserModelProvider
        extends ModelProvider<UserEntity>
        implements UserProvider {

    /**
     * Local user store. Read by getLoggedUser, read and updateNotificationsToken; written by the
     * localUpdate hooks; fully wiped by signOut.
     */
    private UserStorageProvider userStorageProvider;
    /**
     * Remote user API. Every public method makes exactly one call on it from its networkRequest
     * hook.
     */
    private UserNetworkProvider userNetworkProvider;

    public UserModelProvider(RequestProcessor requestProcessor,
                             UserStorageProvider userStorageProvider,
                             UserNetworkProvider userNetworkProvider) {
        super(requestProcessor);
        this.userStorageProvider = userStorageProvider;
        this.userNetworkProvider = userNetworkProvider;
    }

    @Override
    public void signIn(SignIn.Request input, EntityResponse<AuthEntity> output) {
        // Only networkRequest is overridden, so this class writes nothing from sign-in to storage;
        // the AuthEntity reaches the caller through output.
        ModelRequest<SignIn.Request, EntityResponse<AuthEntity>> modelRequest =
                new ModelRequest<SignIn.Request, EntityResponse<AuthEntity>>() {

                    @Override
                    public EntityResponse<AuthEntity> networkRequest(SignIn.Request request)
                            throws NetworkProviderException {
                        return userNetworkProvider.signIn(request);
                    }

                };

        requestProcessor.execute(input, output, modelRequest);
    }

    @Override
    public void signOut(final SignOut.Request input, BaseResponse output) {

        // The server sign-out and the local wipe are separate hooks of one request object.
        ModelRequest<SignOut.Request, BaseResponse> modelRequestDelete =
                new ModelRequest<SignOut.Request, BaseResponse>() {

                    @Override
                    public BaseResponse networkRequest(SignOut.Request request)
                            throws NetworkProviderException {
                        return userNetworkProvider.signOut(request);
                    }

                    @Override
                    public BaseResponse localRequest(SignOut.Request request) throws StorageProviderException {
                        // Clears the whole user database rather than one record, so every stored
                        // user is gone afterwards.
                        userStorageProvider.deleteDatabase();
                        return new BaseResponse();
                    }

                    @Override
                    public BaseResponse localUpdate(BaseResponse networkResponse,
                                                    BaseResponse localResponse)
                            throws StorageProviderException {
                        // The update step stores nothing. It ignores both arguments and returns a
                        // new empty response.
                        return new BaseResponse();
                    }
                };

        requestProcessor.execute(input, output, modelRequestDelete);
    }

    /**
     * output is final because localUpdate below reads its ErrorHandler from inside the anonymous
     * class.
     */
    @Override
    public void getLoggedUser(EntityRequest input, final EntityResponse<UserEntity> output) {
        ModelRequest<EntityRequest, EntityResponse<UserEntity>> modelRequest =
                new ModelRequest<EntityRequest, EntityResponse<UserEntity>>() {

                    @Override
                    public EntityResponse<UserEntity> networkRequest(EntityRequest request)
                            throws NetworkProviderException {
                        // getUserMe takes the whole request, while read below passes only
                        // request.id to the network.
                        EntityResponse<UserEntity> response = userNetworkProvider.getUserMe(request);

                        // A device or missing role from the server aborts the request with
                        // NetworkProviderException instead of returning the user.
                        if (response.entity.getRole() == null || response.entity.getRole().isDevice()) {
                            // Reuses the ErrorHandler already on the response, so errors it holds
                            // stay next to the new 4006 entry; a new handler is made only when
                            // there is none.
                            ErrorHandler errorHandler = response.getErrorHandler() != null ? response.getErrorHandler() : new ErrorHandler();
                            Logger.log("network user role is device");
                            errorHandler.add(new com.ixneria.android.core.common.error.entities.Error("user role is device", 4006));
                            throw new NetworkProviderException(errorHandler);
                        }
                        return response;
                    }

                    @Override
                    public EntityResponse<UserEntity> localRequest(EntityRequest request)
                            throws StorageProviderException {
                        // Looks up the stored user by the id of the request.
                        EntityResponse<UserEntity> response = userStorageProvider.read(request.id);

                        // A missing stored user is returned as is; only a present user with a null
                        // or device role is rejected. For example, entity null passes through, but
                        // an entity whose role is a device throws StorageProviderException.
                        if (response.entity != null &&
                                (response.entity.getRole() == null || response.entity.getRole().isDevice())) {
                            ErrorHandler errorHandler = response.getErrorHandler() != null ? response.getErrorHandler() : new ErrorHandler();
                            Logger.log("local user role is device");
                            errorHandler.add(new com.ixneria.android.core.common.error.entities.Error("user role is device", 4006));
                            throw new StorageProviderException(errorHandler);
                        }
                        return response;
                    }

                    @Override
                    public EntityResponse<UserEntity> localUpdate(EntityResponse<UserEntity> networkResponse,
                                                                  EntityResponse<UserEntity> localResponse)
                            throws StorageProviderException {
                        // The role is checked again before writing, so this step never saves a
                        // device or role-less user. Here the error handler is taken from output
                        // rather than from networkResponse.
                        if (networkResponse != null && networkResponse.entity != null &&
                                (networkResponse.entity.getRole() == null || networkResponse.entity.getRole().isDevice())) {
                            ErrorHandler errorHandler = output.getErrorHandler() != null ? output.getErrorHandler() : new ErrorHandler();
                            errorHandler.add(new com.ixneria.android.core.common.error.entities.Error("updating user role is device", 4006));
                            throw new StorageProviderException(errorHandler);
                        }
                        // Only a user that passed the role check, or whose network response or
                        // entity was null, reaches this write.
                        return userStorageProvider.createOrUpdate(networkResponse.entity);
                    }

                };

        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Reads a user by id from storage and the network, and decides through needsToFetch whether
     * the stored copy is enough.
     */
    @Override
    public void read(EntityRequest input, EntityResponse<UserEntity> output) {
        ModelRequest<EntityRequest, EntityResponse<UserEntity>> modelRequest =
                new ModelRequest<EntityRequest, EntityResponse<UserEntity>>() {

                    @Override
                    public boolean needsToFetch(EntityResponse<UserEntity> response) {
                        // True for a null entity, a null user name or an empty one. For example, a
                        // stored user with userName "" gives true, while any non-empty name gives
                        // false.
                        return response.entity == null || response.entity.getUserName() == null ||
                                response.entity.getUserName().isEmpty();
                    }

                    @Override
                    public EntityResponse<UserEntity> localFetch(EntityResponse<UserEntity> networkResponse,
                                                                 EntityResponse<UserEntity> localResponse) throws StorageProviderException {
                        // Stores networkResponse.entity, the same call as localUpdate below.
                        return userStorageProvider.createOrUpdate(networkResponse.entity);
                    }

                    @Override
                    public EntityResponse<UserEntity> networkRequest(EntityRequest request)
                            throws NetworkProviderException {
                        // The network read takes only request.id, not the whole request.
                        return userNetworkProvider.read(request.id);
                    }

                    @Override
                    public EntityResponse<UserEntity> localRequest(EntityRequest request)
                            throws StorageProviderException {
                        // Same id-based lookup as in getLoggedUser, but without any role check.
                        return userStorageProvider.read(request.id);
                    }

                    @Override
                    public EntityResponse<UserEntity> localUpdate(EntityResponse<UserEntity> networkResponse,
                                                                  EntityResponse<UserEntity> localResponse)
                            throws StorageProviderException {
                        // Writes the server's entity over the stored one; localResponse is not
                        // read.
                        return userStorageProvider.createOrUpdate(networkResponse.entity);
                    }

                };

        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Deletes on the server, then removes the stored user by input.id in localUpdate. input is
     * final because the anonymous class captures it.
     */
    @Override
    public void delete(final EntityRequest input, BaseResponse output) {
        ModelRequest<EntityRequest, BaseResponse> modelRequest =
                new ModelRequest<EntityRequest, BaseResponse>() {

                    @Override
                    public BaseResponse networkRequest(EntityRequest request)
                            throws NetworkProviderException {
                        return userNetworkProvider.delete(request);
                    }

                    @Override
                    public BaseResponse localUpdate(BaseResponse networkResponse,
                                                    BaseResponse localResponse)
                            throws StorageProviderException {
                        return userStorageProvider.delete(input.id);
                    }
                };

        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Sends the new user name to the server and stores the user the server returns.
     */
    @Override
    public void changeUsername(final ChangeUserName.Request input, EntityResponse<UserEntity> output) {
        ModelRequest<ChangeUserName.Request, EntityResponse<UserEntity>> modelRequest =
                new ModelRequest<ChangeUserName.Request, EntityResponse<UserEntity>>() {

                    @Override
                    public EntityResponse<UserEntity> localRequest(ChangeUserName.Request request)
                            throws StorageProviderException {
                        // Defers to the default localRequest of ModelRequest. The raw
                        // EntityResponse cast only makes that result fit the declared return type,
                        // and it is unchecked.
                        return (EntityResponse) super.localRequest(request);
                    }

                    @Override
                    public EntityResponse<UserEntity> networkRequest(ChangeUserName.Request request)
                            throws NetworkProviderException {
                        return userNetworkProvider.changeUsername(request);
                    }

                    @Override
                    public EntityResponse<UserEntity> localUpdate(EntityResponse<UserEntity> networkResponse,
                                                                  EntityResponse<UserEntity> localResponse)
                            throws StorageProviderException {
                        // The stored user is replaced with the server's copy, so the new name
                        // comes from the server, not from input.
                        return userStorageProvider.createOrUpdate(networkResponse.entity);
                    }

                };

        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Same flow as changeUsername, but for the email address.
     */
    @Override
    public void changeUserEmail(final ChangeUserEmail.Request input, EntityResponse<UserEntity> output) {
        ModelRequest<ChangeUserEmail.Request, EntityResponse<UserEntity>> modelRequest =
                new ModelRequest<ChangeUserEmail.Request, EntityResponse<UserEntity>>() {

                    @Override
                    public EntityResponse<UserEntity> localRequest(ChangeUserEmail.Request request)
                            throws StorageProviderException {
                        // Same default-plus-cast pattern as in changeUsername.
                        return (EntityResponse) super.localRequest(request);
                    }

                    @Override
                    public EntityResponse<UserEntity> networkRequest(ChangeUserEmail.Request request)
                            throws NetworkProviderException {
                        return userNetworkProvider.changeUserEmail(request);
                    }

                    @Override
                    public EntityResponse<UserEntity> localUpdate(EntityResponse<UserEntity> networkResponse,
                                                                  EntityResponse<UserEntity> localResponse)
                            throws StorageProviderException {
                        // Stores the user the server returns after the email change.
                        return userStorageProvider.createOrUpdate(networkResponse.entity);
                    }

                };

        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Unlike changeUsername and changeUserEmail, there is no localUpdate, so this class never
     * writes the new description to storage.
     */
    @Override
    public void changeUserDescription(final ChangeUserDescription.Request input, BaseResponse output) {
        ModelRequest<ChangeUserDescription.Request, BaseResponse> modelRequest =
                new ModelRequest<ChangeUserDescription.Request, BaseResponse>() {

                    @Override
                    public BaseResponse localRequest(ChangeUserDescription.Request request)
                            throws StorageProviderException {
                        // Keeps the default localRequest unchanged; no cast is needed, since the
                        // response type is BaseResponse.
                        return super.localRequest(request);
                    }

                    @Override
                    public BaseResponse networkRequest(ChangeUserDescription.Request request)
                            throws NetworkProviderException {
                        return userNetworkProvider.changeUserDescription(request);
                    }

                };

        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Network-only: the new password goes to the server and nothing is stored locally.
     */
    @Override
    public void changeUserPassword(final ChangeUserPassword.Request input,
                                   BaseResponse output) {
        ModelRequest<ChangeUserPassword.Request, BaseResponse> modelRequest =
                new ModelRequest<ChangeUserPassword.Request, BaseResponse>() {

                    @Override
                    public BaseResponse networkRequest(ChangeUserPassword.Request request)
                            throws NetworkProviderException {
                        return userNetworkProvider.changeUserPassword(request);
                    }
                };

        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Sets the notification preview flag twice: once from the request in localRequest, and again
     * in localUpdate, which copies that stored value onto the server entity.
     */
    @Override
    public void updateNotificationsToken(final UpdateNotifications.Request input,
                                         EntityResponse<UserEntity> output) {
        ModelRequest<UpdateNotifications.Request, EntityResponse<UserEntity>> modelRequest =
                new ModelRequest<UpdateNotifications.Request, EntityResponse<UserEntity>>() {

                    @Override
                    public EntityResponse<UserEntity> localRequest(UpdateNotifications.Request request)
                            throws StorageProviderException {
                        // The cast is needed because the entity field of the read result is not
                        // typed as UserEntity here.
                        UserEntity userEntity = (UserEntity) userStorageProvider.read(request.id).entity;
                        // With no stored user, the flag is not set and a null entity is passed on
                        // to createOrUpdate.
                        if (userEntity != null) {
                            userEntity.setNotificationsPreview(request.preview);
                        }
                        return userStorageProvider.createOrUpdate(userEntity);
                    }

                    @Override
                    public EntityResponse<UserEntity> networkRequest(UpdateNotifications.Request request)
                            throws NetworkProviderException {
                        // The server receives the request itself; the preview value it sends back
                        // is replaced in localUpdate.
                        return userNetworkProvider.updateNotificationsToken(request);
                    }

                    @Override
                    public EntityResponse<UserEntity> localUpdate(EntityResponse<UserEntity> networkResponse,
                                                                  EntityResponse<UserEntity> localResponse)
                            throws StorageProviderException {
                        // Keeps every field of the server's entity except the preview flag.
                        UserEntity userEntity = networkResponse.entity;
                        // The preview value of localResponse overwrites the server's, so the
                        // stored flag ends up matching localResponse.
                        userEntity.setNotificationsPreview(localResponse.entity.isNotificationsPreview());
                        return userStorageProvider.createOrUpdate(userEntity);
                    }
                };

        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Network-only: the result reaches output with no storage step and no local hook.
     */
    @Override
    public void forgotPassword(final ForgotPassword.Request input,
                               BaseResponse output) {
        ModelRequest<ForgotPassword.Request, BaseResponse> modelRequest =
                new ModelRequest<ForgotPassword.Request, BaseResponse>() {

                    @Override
                    public BaseResponse networkRequest(ForgotPassword.Request request)
                            throws NetworkProviderException {
                        return userNetworkProvider.forgotPassword(request);
                    }
                };

        // Like the other methods, this returns right after execute and hands the request to the
        // processor.
        requestProcessor.execute(input, output, modelRequest);
    }
}
