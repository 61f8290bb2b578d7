/*
 * Registers a new user from an email and password and, when the response code matches, stores the
 * result as the logged user. processRequest first runs requestIsValid, which collects email and
 * password errors into the response's error handler; if there are any, it posts one ErrorEvent on
 * the interactor bus and stops. Otherwise the role is forced to customer and the register provider
 * fills the response. postProcess then saves the returned user and its email in the keychain
 * before delegating to the base class.
 */
package com.ixneria.android.core.interactors.register;

import com.ixneria.android.core.common.error.constants.ErrorCodes;
import com.ixneria.android.core.common.error.entities.Error;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.RegisterProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.Email;
import com.ixneria.android.core.model.entities.Password;
import com.ixneria.android.core.model.entities.UserEntity;

import org.greenrobot.eventbus.EventBus;

public class CreateUserWithEmail extends BaseInteractor<CreateUserWithEmail.Request, EntityResponse<UserEntity>> {

    private RegisterProvider registerProvider;
    private KeychainProvider keychainProvider;

    public CreateUserWithEmail(KeychainProvider keychainProvider, EventBus eventBus,
                               EventBus interactorBus,
                               ThreadManager threadManager,
                               RegisterProvider registerProvider) {
        super(eventBus, interactorBus, threadManager);
        this.registerProvider = registerProvider;
        this.keychainProvider = keychainProvider;
    }

    @Override
    protected void processRequest() {
        if(requestIsValid()) {
            // The role is fixed here, so any role the caller set is overwritten before the
            // provider is called.
            request.role = "customer";
            registerProvider.createUserWithEmail(request, response);
        }
    }

    @Override
    protected EntityResponse<UserEntity> postProcess(EntityResponse<UserEntity> response) {
        // The user and email are persisted only when the response code equals the request's code;
        // otherwise the keychain is left as it was.
        if(response.code == request.code) {
            keychainProvider.saveLoggedUser(response.entity);
            keychainProvider.saveLastLoggedEmail(response.entity.getEmail().toString());
        }
        return super.postProcess(response);
    }

    private boolean requestIsValid() {
        boolean requestIsValid = true;

        // This creates a response if none exists yet, so the validation errors below have an error
        // handler to go into.
        if(this.response == null) {
            this.response = new EntityResponse<UserEntity>();
        }

        // A missing email throws an exception, unlike an invalid email, which is reported through
        // an ErrorEvent instead.
        if (request.email == null){
            throw new IllegalArgumentException("Email is null");
        }

        if (!request.email.isValid()) {
            this.response.getErrorHandler().add(
                    new Error("The email address provided is not valid", ErrorCodes.INVALID_EMAIL));
        }

        if (!request.password.isValid()) {
            this.response.getErrorHandler().add(
                    new Error("Password provided is not valid", ErrorCodes.INVALID_PASSWORD_LENGTH));
        }

        // Both checks run before this test, so an invalid email and an invalid password are
        // reported together in a single ErrorEvent tagged with this interactor.
        if (this.response.getErrorHandler().hasError()) {
            ErrorEvent errorEvent = new ErrorEvent(this.response.getErrorHandler());
            errorEvent.setInteractor(CreateUserWithEmail.this);
            interactorBus.post(errorEvent);
            requestIsValid = false;
        }

        return requestIsValid;
    }

    public static class Request extends BaseRequest {

        public String userName;
        public Email email;
        public Password password;
        public String role;

    }
}
