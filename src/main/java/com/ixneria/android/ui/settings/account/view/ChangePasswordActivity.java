/*
 * Screen that collects the current password, a new password and its confirmation, and passes all
 * three to the injected presenter when confirm is tapped. setupComponent builds the Dagger
 * component that fills presenter, and the layout binding fills the view fields. The presenter
 * drives the confirm button through enableSaveButton and disableSaveButton. A close item in the
 * options menu forwards to the presenter's onCloseClick.
 */
package com.ixneria.android.ui.settings.account.view;

import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.settings.account.DaggerChangePasswordViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangePasswordViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.settings.account.presenter.ChangePasswordPresenter;

import javax.inject.Inject;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    @Inject
    ChangePasswordPresenter presenter;

    /**
     * The binding fills all three fields from the layout; they are null again after unbind.
     */
    @BindView(R.id.oldPasswordField)
    EditText oldPassword;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirmPasswordField)
    EditText passWordConfirmation;
    @BindView(R.id.confirm)
    Button confirm;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Each call builds a new component with new module instances. The view module gets this
        // activity, so the presenter can call back into it as a ChangePasswordView.
        DaggerChangePasswordViewComponent.builder()
                .applicationComponent(applicationComponent)
                .userModule(new UserModule())
                .changePasswordViewModule(new ChangePasswordViewModule(this))
                .presentationModule(new PresentationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // Up navigation is turned off here; the screen is closed through the menu's close item.
        setDisplayHomeAsUpEnabled(false);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activitiy_change_password;
    }

    @Override
    public void enableSaveButton() {
        // Colour and clickability change together. Disabling greys the text and stops clicks, but
        // the binding's click listener stays attached.
        confirm.setTextColor(ContextCompat.getColor(this, R.color.body));
        confirm.setClickable(true);
    }

    @Override
    public void disableSaveButton() {
        confirm.setTextColor(ContextCompat.getColor(this, R.color.grey_light));
        confirm.setClickable(false);
    }

    @OnClick(R.id.confirm)
    public void accept() {
        // Sends the raw text of all three fields. Nothing is trimmed or compared here, so the
        // presenter decides what counts as valid or matching.
        presenter.changePassword(oldPassword.getText().toString(),
                password.getText().toString(),
                passWordConfirmation.getText().toString());
    }

    @Override
    public void destroy() {

    }

    /**
     * Returning false lets normal menu handling go on after onCloseClick has run.
     */
    private void initMenu(Menu menu) {
        menu.findItem(R.id.closeMark)
                .setOnMenuItemClickListener(item -> {
                    presenter.onCloseClick();
                    return false;
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu must be inflated before initMenu, because findItem can only find the close item
        // once it has been inflated.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        initMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }
}
