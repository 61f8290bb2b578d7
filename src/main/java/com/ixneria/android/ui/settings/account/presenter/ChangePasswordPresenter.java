/*
 * Handles the change-password form: it checks the new password locally, sends the old and new
 * passwords through ChangeUserPassword, and reports the outcome. Bus registration happens in
 * onStart and is undone in onStop. Success returns to the caller with RESULT_OK. Any error from
 * the interactor is shown as an invalid-current-password dialog.
 */
package com.ixneria.android.ui.settings.account.presenter;

import com.ixneria.android.common.constants.BundleConstants;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.user.ChangeUserPassword;
import com.ixneria.android.core.model.entities.Password;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.view.ChangePasswordView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangePasswordPresenter extends BaseViewPresenter implements BasePresenter{

    private ChangeUserPassword changeUserPassword;
    private ChangePasswordView view;

    public ChangePasswordPresenter(ChangePasswordView changePasswordView, ChangeUserPassword changeUserPassword, EventBus interactorBus, ResourceManager resourceManager, Router router, ChatReconnectionManager chatReconnectionManager) {

        super(interactorBus, router, resourceManager, chatReconnectionManager, changePasswordView);

        this.view = changePasswordView;
        this.changeUserPassword = changeUserPassword;
    }

    @Override
    public void onStart() {
        interactorBus.register(this);
        changeUserPassword.register();
        view.setTitle(resourceManager.getChangePasswordTitle());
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
        changeUserPassword.unregister();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {

    }

    @SuppressWarnings("unused")
    public void onCloseClick() {
        router.goBack();
    }

    @SuppressWarnings("unused")
    public void changePassword(String oldPasswordText, String newPasswordText, String confirmPasswordTest) {

        // Only the new password is validated here; the old one is sent as typed for the server to
        // check.
        Password oldPassword = new Password(oldPasswordText);
        Password newPassword = new Password(newPasswordText);

        // Validity is checked before the match, so input that is both invalid and mismatched shows
        // only the invalid-password message.
        if(!newPassword.isValid()) {
            view.showTextDialog(resourceManager.getGenericErrorTitle(), resourceManager.getPasswordInvalidText(), resourceManager.getDefaultNeutralDialogButton());
        } else if(!newPasswordText.equals(confirmPasswordTest)) {
            view.showTextDialog(resourceManager.getGenericErrorTitle(), resourceManager.getPasswordNotEqualText(), resourceManager.getDefaultNeutralDialogButton());

        } else {
            doChangePassword(oldPassword, newPassword);

        }

    }

    private void doChangePassword(Password oldPassword, Password newPassword) {
        view.blockView();
        ChangeUserPassword.Request request = new ChangeUserPassword.Request();
        request.password = newPassword;
        request.oldPassword = oldPassword;
        // Network only, so the result always reflects the server and never a cached response.
        request.cachePolicyClass = NetworkOnlyRequest.class;
        changeUserPassword.execute(request);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> response){
        if(response.getInteractor() == changeUserPassword){
            view.unBlockView();
            // Sends RESULT_OK back to the screen that opened this one, so the opener can tell that
            // the change succeeded.
            router.goBackOnActivityResult(BundleConstants.RESULT_OK);
        }

    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onErrorResponse(ErrorEvent event){
        // Every failure of this request shows the current-password text, whatever the actual error
        // was.
        if(event.getInteractor()  == changeUserPassword){
            view.unBlockView();
            // The view is unblocked first so the user can fix the fields and submit again.
            view.showTextDialog(resourceManager.getGenericErrorTitle(), resourceManager.getInvalidCurrentPasswordText(), resourceManager.getDefaultNeutralDialogButton());
        }
    }

    @SuppressWarnings("unused")
    public void onCancelClicked() {
        router.goBack();
    }
}
