/*
 * Drives the forgot-password screen. It keeps the typed email, enables the confirm button only
 * while that email validates, sends the reset request and reacts to its outcome on the shared
 * event bus. onResume registers both the presenter and the interactor and re-checks the button;
 * onPause unregisters both, so bus events are handled here only while resumed. A success or a 404
 * error leads to the same confirmation dialog, whose dismissal navigates back.
 */
package com.ixneria.android.ui.register.forgotpassword.presenter;

import com.ixneria.android.core.common.error.exceptions.InvalidEmailException;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.user.ForgotPassword;
import com.ixneria.android.core.model.entities.Email;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.forgotpassword.view.ForgotPasswordView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgotPasswordPresenter extends BaseViewPresenter implements BasePresenter {

    private ForgotPasswordView forgotPasswordView;
    private ForgotPassword forgotPassword;
    private String email;
    private KeychainProvider keychainProvider;

    public ForgotPasswordPresenter(ForgotPasswordView forgotPasswordView, ForgotPassword forgotPassword, KeychainProvider keychainProvider,
                                   EventBus eventBus, Router router, ResourceManager resourceManager,
                                   ChatReconnectionManager chatReconnectionManager) {
        super(eventBus, router, resourceManager, chatReconnectionManager, forgotPasswordView);
        this.forgotPasswordView = forgotPasswordView;
        this.forgotPassword = forgotPassword;
        this.keychainProvider = keychainProvider;

        // Until the user types, email stays null, and that null is what the first button check in
        // onResume sees.
        this.email = null;
    }

    @Override
    public void onResume() {
        interactorBus.register(this);
        forgotPassword.register();
        // Re-checked on every resume so the button matches the email kept from before the pause.
        toggleConfirmButton();
    }

    @Override
    public void onPause() {
        interactorBus.unregister(this);
        forgotPassword.unregister();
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

    public void onForgotPasswordClick(String email) {
        // The view is blocked before anything else. It is unblocked by the catch below, by the
        // success handler, or by an error event from this interactor.
        forgotPasswordView.blockView();
        ForgotPassword.Request request = new ForgotPassword.Request();
        try {
            // Building an Email can throw InvalidEmailException, which skips execute, so no
            // request goes out for a rejected address.
            request.email = new Email(email);
            request.cachePolicyClass = NetworkOnlyRequest.class;
            forgotPassword.execute(request);
        } catch (InvalidEmailException e) {
            forgotPasswordView.unBlockView();
            showEmailOrPasswordError();
        }

    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> event) {
        // Response events for every registered interactor share the bus. Comparing identity with
        // forgotPassword ignores responses meant for other presenters.
        if(event.getInteractor() == forgotPassword) {
            showRecoveryEmailSended();
        }
    }

    private void showEmailOrPasswordError() {
    }

    private void showRecoveryEmailSended() {
        forgotPasswordView.unBlockView();
        forgotPasswordView.showDialog(resourceManager.getRecoveryEmailSendedDialogTitle(),
                resourceManager.getRecoveryEmailSendedDialogDescription(),
                resourceManager.getRecoveryEmailSendedDialogPossitive());
    }

    @Subscribe
    public void onInteractorError(ErrorEvent event) {
        // The bus is shared, so only errors from this presenter's own interactor unblock the view.
        if (event.getInteractor() != forgotPassword) {
            return;
        }
        forgotPasswordView.unBlockView();
        // A 404 is treated like success and shows the same dialog. For any other code this handler
        // does nothing beyond unblocking, so a 500 leaves the user on the form.
        if (event.getErrorHandler().hasError(404)) {
            showRecoveryEmailSended();
        }
    }

    /**
     * Called from the dialog's positive button, so confirming the dialog leaves this screen.
     */
    public void onEmailSendedDialogDismiss() {
        router.goBack();
    }

    public void onEmailChanged(String email) {
        this.email = email;
        toggleConfirmButton();
    }

    private void toggleConfirmButton() {
        // Each text change updates email and runs this check, so the button state follows the
        // latest input.
        if(Email.validate(email)){
            forgotPasswordView.enableConfirmButton();
        } else{
            forgotPasswordView.disableConfirmButton();
        }
    }
}
