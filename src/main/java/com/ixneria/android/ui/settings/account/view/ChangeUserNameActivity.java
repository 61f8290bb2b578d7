/*
 * Screen for changing the user name. Every finished edit of the name field goes to the presenter's
 * checkUserName, and the presenter enables or disables the save button in reply. Confirm sends the
 * field's text to changeName, and cancel forwards to the presenter. setupComponent builds the
 * Dagger component that fills presenter, and the layout binding fills the view fields.
 */
package com.ixneria.android.ui.settings.account.view;

import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.settings.account.DaggerChangeUserNameViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangeUserNamelViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.settings.account.presenter.ChangeUserNamePresenter;

import javax.inject.Inject;

public class ChangeUserNameActivity extends BaseActivity implements ChangeUserNameView {

    @Inject
    ChangeUserNamePresenter presenter;

    @BindView(R.id.userNameField)
    EditText userNameField;
    @BindView(R.id.confirm)
    Button confirm;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Builds a new component each call; the view module receives this activity so the
        // presenter can call back through ChangeUserNameView.
        DaggerChangeUserNameViewComponent.builder()
                .applicationComponent(applicationComponent)
                .userModule(new UserModule())
                .changeUserNamelViewModule(new ChangeUserNamelViewModule(this))
                .presentationModule(new PresentationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        setDisplayHomeAsUpEnabled(true);
        // Starts disabled, so nothing can be saved until a check of the typed name enables the
        // button.
        disableSaveButton ();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activitiy_change_name;
    }

    /**
     * AFTER_TEXT_CHANGED hands over the whole edited text once per change, so every edit,
     * including clearing the field, is checked.
     */
    @OnTextChanged(value = R.id.userNameField, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterUserNameUpdates(Editable editable) {
        presenter.checkUserName(editable.toString());
    }

    @Override
    public void enableSaveButton () {
        // Clicks are allowed and the text colour is restored; disabling reverses both, while the
        // binding's listener stays attached.
        confirm.setClickable(true);
        confirm.setTextColor(ContextCompat.getColor(this, R.color.body));
    }

    @Override
    public void disableSaveButton () {
        confirm.setClickable(false);
        confirm.setTextColor(ContextCompat.getColor(this, R.color.grey_light));
    }

    @OnClick(R.id.confirm)
    public void accept() {
        // Sends the raw field text; any trimming or validation is left to the presenter.
        presenter.changeName(userNameField.getText().toString());
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        // Cancel is only forwarded; leaving the screen is up to the presenter.
        presenter.onCancelClicked();
    }

    @Override
    public void destroy() {

    }
}
