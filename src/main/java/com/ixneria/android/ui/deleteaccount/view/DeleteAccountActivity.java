/*
 * Android screen that shows the delete account button and the confirmation dialog for
 * DeleteAccountPresenter. setupComponent builds the Dagger component that injects the presenter.
 * The button click goes to the presenter, which calls back showConfirmDeleteAccount, and the
 * dialog's confirm button calls presenter.deleteAccount. BaseActivity reads the layout, component
 * and presenter through the overridden hooks.
 */
package com.ixneria.android.ui.deleteaccount.view;

import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.settings.account.DaggerDeleteAccountViewComponent;
import com.ixneria.android.common.di.components.settings.account.DeleteAccountViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.DeleteAccountViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.deleteaccount.presenter.DeleteAccountPresenter;

import javax.inject.Inject;

public class DeleteAccountActivity extends BaseActivity implements DeleteAccountView {

    @Inject
    DeleteAccountPresenter presenter;

    @Override
    protected void initViews() {
        setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Built from the application component plus the user, presentation and view modules, the
        // last two given this activity; inject then fills the presenter field, so presenter stays
        // null until this has run.
        component = DaggerDeleteAccountViewComponent.builder()
                .applicationComponent(applicationComponent)
                .userModule(new UserModule())
                .presentationModule(new PresentationModule(this))
                .deleteAccountViewModule(new DeleteAccountViewModule(this))
                .build();

        ((DeleteAccountViewComponent)component).inject(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showConfirmDeleteAccount(String title, String message,
                                         String cancelTitle,
                                         String okTitle) {
        // The dialog is cancelable and in caution mode. The confirm button starts deletion through
        // the presenter; the negative button and cancelling both only dismiss it.
        ModalDialog.Builder builder = new ModalDialog.Builder();


       ModalDialog dialog = builder
                .setCancelable(true)
                .setTitle(title)
                .setMessage(message)
               .setCautionMode(true)
                .setPositiveButton(okTitle, (dialogInterface, i) -> {presenter.deleteAccount();})
                .setNegativeButton(cancelTitle, (dialogInterface, i) -> dialogInterface.dismiss())
                .setCancelListener((dialogInterface, i) -> {dialogInterface.dismiss();})
                .build();

        // Shown through the support fragment manager with no tag.
        dialog.show(getSupportFragmentManager(), null);

    }

    /**
     * Wired to deleteAccountButton by the view binding; it only forwards to the presenter, which
     * supplies the dialog's strings.
     */
    @OnClick(R.id.deleteAccountButton)
    public void onDeleteAccountClicked (){
        presenter.onClickDeleteAccount();
    }
}
