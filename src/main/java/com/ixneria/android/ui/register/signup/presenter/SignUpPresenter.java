/*
 * Drives the sign-up screen by creating the account and then chaining sign-in, a profile fetch,
 * chat start and notification setup before routing to chat. Each step runs an interactor and waits
 * for its ResponseEvent or ErrorEvent on the shared event bus. The handlers tell events apart by
 * comparing the event's interactor with the held instances. The email and password are kept in
 * fields between the create and sign-in steps. Bus and interactor registration lasts only from
 * onResume to onPause, so results that arrive while paused are not delivered here.
 */
package com.ixneria.android.ui.register.signup.presenter;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixneria.android.core.common.error.constants.ErrorCodes;
import com.ixneria.android.core.common.error.entities.Error;
import com.ixneria.android.core.common.error.exceptions.InvalidEmailException;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.register.CreateUserWithEmail;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.core.model.entities.Email;
import com.ixneria.android.core.model.entities.Password;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signup.view.SignUpView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignUpPresenter extends BaseViewPresenter implements BasePresenter {

    private CreateUserWithEmail createUserWithEmail;

    private SignIn signIn;

    private GetUserMe getUserMe;

    private UpdateNotifications updateNotifications;

    private ChatManager chatConnectionManager;

    private SignUpView signUpView;

    private KeychainProvider keychainProvider;


    /**
     * Set by onSignUpClick and read by doSignIn after the account is created; both stay null until
     * a sign-up has been attempted.
     */
    private Email email;

    private Password password;

    public SignUpPresenter(EventBus interactorBus, Router router,
                           ResourceManager resourcesManager,
                           SignUpView signUpView,
                           CreateUserWithEmail createUserWithEmail, SignIn signIn,
                           GetUserMe getUserMe, ChatManager chatConnectionManager,
                           UpdateNotifications updateNotifications,
                           ChatReconnectionManager chatReconnectionManager, KeychainProvider keychainProvider) {

        super(interactorBus, router, resourcesManager, chatReconnectionManager, signUpView);

        this.signUpView = signUpView;
        this.createUserWithEmail = createUserWithEmail;
        this.signIn = signIn;
        this.getUserMe = getUserMe;
        this.chatConnectionManager = chatConnectionManager;
        this.updateNotifications = updateNotifications;
        this.keychainProvider = keychainProvider;

        // Runs once per presenter instance, so start_sign_up is sent on construction rather than
        // on each resume.
        trackStartRegistration();
    }

    private void trackStartRegistration() {
        EventTracker.INSTANCE.sendEvent(new Event("start_sign_up"));
    }


    @Override
    public void onResume() {
        // Registering the presenter and each interactor here, and undoing the same ones in
        // onPause, confines subscriber callbacks to the resumed screen.
        interactorBus.register(this);
        createUserWithEmail.register();
        signIn.register();
        updateNotifications.register();
        // The legal text is rebuilt on every resume, so its clickable ranges follow the current
        // resource strings.
        showLegalInfo();

    }

    @Override
    public void onPause() {
        interactorBus.unregister(this);
        createUserWithEmail.unregister();
        signIn.unregister();
        updateNotifications.unregister();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onBackPressed() {
        router.goBack();

    }

    /**
     * Locks the view, then builds the create request from the raw input. If InvalidEmailException
     * is thrown inside the try, the view is unlocked and the shared email/password dialog is shown
     * instead.
     */
    public void onSignUpClick(String userName, String emailString, String passwordString) {

        try {

            this.signUpView.blockView();

            final CreateUserWithEmail.Request createUserRequest = new CreateUserWithEmail.Request();

            // Stored on the presenter as well as on the request because doSignIn reuses the same
            // email and password once creation succeeds.
            this.email = new Email(emailString);
            createUserRequest.email = email;

            createUserRequest.userName = userName;

            this.password = new Password(passwordString);
            createUserRequest.password = password;
            // Sets the request's cache policy to NetworkThenCacheRequest; the sign-in request in
            // doSignIn uses NetworkOnlyRequest instead.
            createUserRequest.cachePolicyClass = NetworkThenCacheRequest.class;
            createUserWithEmail.execute(createUserRequest);

        } catch (InvalidEmailException ex) {
            this.signUpView.unBlockView();
            showEmailOrPasswordError();
        }
    }

    private void showEmailOrPasswordError() {

        signUpView.showEmailOrPasswordError(resourceManager.getInvalidEmailOrPasswordErrorTitle(), resourceManager.getInvalidEmailOrPasswordError(), resourceManager.getInvalidEmailOrPasswordPossitive());
    }

    /**
     * Joins the four legal fragments and records where the second and fourth begin and end, so the
     * view can make exactly those ranges clickable. For fragment lengths 10, 5, 3 and 7, start1 is
     * 11 after the added space and end1 is 16. start2 is 21 after " " plus 3 characters plus " ",
     * and end2 is 28. The separating spaces fall outside both ranges.
     */
    private void showLegalInfo() {

        String text1 = resourceManager.getOnboardLegalText1() + " ";
        int start1 = text1.length();
        text1 = text1 + resourceManager.getOnboardLegalText2();
        int end1 = text1.length();
        text1 = text1 + " " + resourceManager.getOnboardLegalText3() + " ";
        int start2 = text1.length();
        text1 = text1 + resourceManager.getOnboardLegalText4();
        int end2 = text1.length();

        signUpView.setLegalText(text1, start1, end1, start2, end2);
    }

    public void onRememberPasswordClick() {
        router.openForgotPassword();
    }

    /**
     * Advances the chain one step per response: creation triggers sign-in, sign-in triggers the
     * profile fetch, and the profile finishes the flow. The three checks are independent identity
     * comparisons, so events from any other interactor, including updateNotifications, fall
     * through untouched.
     */
    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> responseEvent) {

        if (responseEvent.getInteractor() == createUserWithEmail) {

            trackSignUpCompleted();

            doSignIn();
        }

        if (responseEvent.getInteractor() == signIn) {
            getUser();
        }

        if (responseEvent.getInteractor() == getUserMe) {
            // The cast needs the response entity to be a UserEntity; any other type throws
            // ClassCastException here.
            UserEntity userEntity = (UserEntity) responseEvent.getResponse().entity;
            // Chat is started with the keychain's token and the fetched user id. This happens
            // before notifications are set up, the view is unlocked and the router moves to chat.
            chatConnectionManager.startChat(keychainProvider.getChatToken(), userEntity.getId());
            initNotifications(userEntity);
            signUpView.unBlockView();
            trackSignIn(userEntity);
            router.openChat();
        }
    }

    private void trackSignUpCompleted() {
        EventTracker.INSTANCE.sendEvent(new Event("sign_up"));
    }

    private void trackSignIn(UserEntity user) {
        // Only a non-null user updates the userId and role properties, and both are set before the
        // login event is sent.
        if (user != null) {
            EventTracker.INSTANCE.setProperty(new Property("userId", user.getId()));
            EventTracker.INSTANCE.setProperty(new Property("role", user.getRole().toString()));
            EventTracker.INSTANCE.sendEvent(new Event("login"));
        }
    }

    private void initNotifications(UserEntity userEntity) {
        final UpdateNotifications.Request request = new UpdateNotifications.Request();
        request.id = userEntity.getId();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        request.pushToken = obtainPushToken();
        request.preview = userEntity.isNotificationsPreview();
        updateNotifications.execute(request);
    }

    /**
     * Returns the Firebase token, or "." when it is null or empty, so the request never carries a
     * null or blank push token.
     */
    private String obtainPushToken() {
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        if (firebaseToken == null || firebaseToken.isEmpty()) {
            return ".";
        }
        return firebaseToken;
    }

    private void getUser() {
        final EntityRequest request = new EntityRequest();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        getUserMe.execute(request);
    }

    /**
     * Signs in with the same email and password just used to create the account;
     * NetworkOnlyRequest skips the cache.
     */
    private void doSignIn() {
        final SignIn.Request request = new SignIn.Request();
        request.email = email;
        request.password = password;
        request.cachePolicyClass = NetworkOnlyRequest.class;
        signIn.execute(request);
    }

    /**
     * Handles errors only from the create step. The loop stops at the first error whose code
     * matches one of the four cases, then handles and removes that error. Breaking right after the
     * remove keeps the for-each from stepping over a list it has just modified, which a fail-fast
     * list would reject with ConcurrentModificationException. Unmatched errors stay in the list.
     */
    @Subscribe
    public void onInteractorError(ErrorEvent errorEvent) {

        if (errorEvent.getInteractor() == createUserWithEmail) {

            List<Error> errors = errorEvent.getErrorHandler().getErrors();
            for (Error error : errors) {

                // The three codes below all lead to the same email/password dialog.
                if (error.getCode() == ErrorCodes.INVALID_EMAIL) {
                    // Every handled case unlocks the view first, because onSignUpClick locked it
                    // and no later step runs to unlock it.
                    this.signUpView.unBlockView();
                    showEmailOrPasswordError();
                    errors.remove(error);

                    break;
                }

                if (error.getCode() == ErrorCodes.INVALID_PASSWORD_CHARACTERS) {
                    this.signUpView.unBlockView();
                    showEmailOrPasswordError();
                    errors.remove(error);

                    break;
                }

                if (error.getCode() == ErrorCodes.INVALID_PASSWORD_LENGTH) {
                    this.signUpView.unBlockView();
                    showEmailOrPasswordError();
                    errors.remove(error);

                    break;
                }


                // EMAIL_REGISTERED shows the already-used-email dialog, whose positive action opens
                // forgot-password.
                if (error.getCode() == ErrorCodes.EMAIL_REGISTERED) {
                    this.signUpView.unBlockView();
                    this.signUpView.showAlreadyUsedEmailError(resourceManager.getUserAlreadyRegisterdErrorTitle(), resourceManager.getUserAlreadyRegisteredError(), resourceManager.getUserAlreadyRegisterPossitive(), resourceManager.getUserAlreadyRegisterNegative());
                    errors.remove(error);

                    break;

                }
            }
        }
    }

    /**
     * Reached from the clickable span over the first recorded range of the legal text.
     */
    public void onTermsClicked() {
        router.openTermsAndConditions();
    }

    /**
     * Reached from the clickable span over the second recorded range.
     */
    public void onPrivacyPolicyClicked() {
        router.openPrivacyPolicy();
    }


}
