/*
 * Validates and submits a new account email. The view reports each edit of the email field to
 * checkEmail and each edit of the confirmation field to checkEmailsAreEquals, and these enable the
 * save button only when both fields are non-empty, equal and valid. Saving through changeEmail
 * validates again, blocks the view and runs ChangeUserEmail. The answer arrives on the bus:
 * success returns to the previous screen, and an already-registered error shows a dialog.
 */
package com.ixneria.android.ui.settings.account.presenter;

import com.ixneria.android.core.common.error.constants.ErrorCodes;
import com.ixneria.android.core.common.error.exceptions.InvalidEmailException;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.core.model.entities.Email;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.view.ChangeEmailView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangeEmailPresenter extends BaseViewPresenter implements BasePresenter{


    private ChangeEmailView changeEmailView;
    private ChangeUserEmail changeUserEmail;
    /**
     * Last confirmation text passed to checkEmailsAreEquals. checkEmail reuses it, because an edit
     * to the first field gets only that field's text. It starts empty, so save stays disabled
     * until a confirmation is typed.
     */
    private String confirmationEmail = "";

    public ChangeEmailPresenter(ChangeEmailView changeEmailView,
                                ChangeUserEmail changeUserEmail,
                                EventBus interactorBus,
                                ResourceManager resourceManager,
                                Router router,
                                ChatReconnectionManager chatReconnectionManager) {

        super(interactorBus, router, resourceManager, chatReconnectionManager, changeEmailView);

        this.changeEmailView = changeEmailView;
        this.changeUserEmail = changeUserEmail;
    }

    @Override
    public void onStart() {
        // Registration lives in onStart and onStop here, so responses arriving while paused are
        // still handled.
        interactorBus.register(this);
        changeUserEmail.register();
        changeEmailView.setTitle(resourceManager.getChangeEmailTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        interactorBus.unregister(this);
        changeUserEmail.unregister();
    }

    @Override
    public void onDestroy() {

    }

    public void changeEmail(String email, String confirmationEmail) {

        try {
            // Email's constructor throws InvalidEmailException on a malformed address, which the
            // catch below turns into the invalid-email message.
            Email newEmail = new Email(email);

            if (email.equals(confirmationEmail)) {
                doChangeEmail(newEmail);
            } else {
                changeEmailView.showEmailsNotMatch(resourceManager.getEmailValidationMissmatch());
            }

        } catch (InvalidEmailException e) {
            changeEmailView.showErrorEmail(resourceManager.getInvalidEmail());
        }
    }

    private void doChangeEmail(Email email) {
        changeEmailView.blockView();
        ChangeUserEmail.Request request = new ChangeUserEmail.Request();
        request.email = email;
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        changeUserEmail.execute(request);
    }

    @Subscribe
    public void onEmailChanged(ResponseEvent<EntityResponse> response){
        if(response.getInteractor() == changeUserEmail){
            changeEmailView.unBlockView();
            // Returns only on success; the view stays unblocked on this screen if an error arrives
            // instead.
            router.goBack();
        }
    }

    @Subscribe
    public void onErrorResponse(ErrorEvent error){
        if(error.getInteractor() == changeUserEmail){
            changeEmailView.unBlockView();
            // Only EMAIL_REGISTERED gets a dialog, with the already-registered text. Other errors only
            // unblock the view.
            if(error.getErrorHandler().hasError(ErrorCodes.EMAIL_REGISTERED)) {
                changeEmailView.showTextDialog(resourceManager.getGenericErrorTitle(), resourceManager.getUserAlreadyRegisterdErrorTitle(), resourceManager.getDefaultNeutralDialogButton());
            }
        }
    }

    public void checkEmail(String email) {

        // An empty field clears the error instead of flagging it but still keeps save disabled.
        if(email.isEmpty()){
            changeEmailView.hideErrorEmail();
            changeEmailView.disableSaveButton();
        }else {
            try {

                new Email(email);
                changeEmailView.hideErrorEmail();
                // Rechecks against the stored confirmation, since changing the first field can
                // make a matching pair mismatch or the other way round.
                checkEmailsAreEquals(email, this.confirmationEmail);
            } catch (InvalidEmailException e) {
                changeEmailView.showErrorEmail(resourceManager.getInvalidEmail());
                changeEmailView.disableSaveButton();


            }
        }
    }

    @SuppressWarnings("unused")
    public void checkEmailsAreEquals(String email, String confirmationEmail) {

        this.confirmationEmail = confirmationEmail;

        // If either field is empty the mismatch message is hidden and save is disabled, so no
        // warning appears before the user has typed both.
        if(!email.isEmpty() && !confirmationEmail.isEmpty()) {
            if (!email.equals(confirmationEmail)) {
                changeEmailView.showEmailsNotMatch(resourceManager.getEmailValidationMissmatch());
                changeEmailView.disableSaveButton();
            } else {
                changeEmailView.hideEmailsNotMatch();
                // Format is checked again, since this method is also called directly for edits to
                // the confirmation field.
                if (Email.validate(email)) {
                    changeEmailView.enableSaveButton();
                } else {
                    changeEmailView.disableSaveButton();
                }
            }
        }else{
            changeEmailView.hideEmailsNotMatch();
            changeEmailView.disableSaveButton();
    }
    }

    @SuppressWarnings("unused")
    public void onCancelClicked() {
        router.goBack();
    }
}
