/*
 * Screen for editing the phone number. Each text change is sent to the presenter for validation,
 * and the presenter answers by toggling the inline error and the save button. Confirm sends the
 * field's text to request the change, and cancel forwards to the presenter. A dialog version of
 * the invalid-number error is also available. setupComponent has Dagger fill presenter, and the
 * layout binding fills the view fields.
 */
package com.ixneria.android.ui.settings.account.view;

import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.settings.account.DaggerChangePhoneViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangePhoneViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.settings.account.presenter.ChangePhonePresenter;

import javax.inject.Inject;

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneView {

    @Inject
    ChangePhonePresenter presenter;

    @BindView(R.id.phoneField)
    EditText phoneField;
    @BindView(R.id.phoneTextInputLayout)
    TextInputLayout phoneTextInputLayout;
    @BindView(R.id.confirm)
    Button confirm;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // Builds a new component on each call, with this activity handed to the view module so the
        // presenter can call it back as a ChangePhoneView.
        DaggerChangePhoneViewComponent.builder()
                .applicationComponent(applicationComponent)
                .userModule(new UserModule())
                .changePhoneViewModule(new ChangePhoneViewModule(this))
                .presentationModule(new PresentationModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void initViews() {
        setDisplayHomeAsUpEnabled(true);
        // Gives the phone field focus at start, so typing goes there without a tap.
        phoneField.requestFocus();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activitiy_change_phone;
    }

    @Override
    public void enableSaveButton () {
        // Normal colour plus clickable; disableSaveButton greys the text and stops taps, but the
        // binding's listener stays attached.
        confirm.setTextColor(ContextCompat.getColor(this, R.color.body));
        confirm.setClickable(true);
    }

    @Override
    public void disableSaveButton () {
        confirm.setTextColor(ContextCompat.getColor(this, R.color.grey_light));
        confirm.setClickable(false);
    }

    @OnClick(R.id.confirm)
    public void accept() {
        // Sends the untrimmed text; the presenter decides whether it is a valid number.
        presenter.changePhone(phoneField.getText().toString());
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        presenter.onCancelClicked();
    }

    /**
     * TEXT_CHANGED fires on every edit with s holding the full current text, so validation also
     * runs when the field is cleared to empty.
     */
    @OnTextChanged(value = R.id.phoneField, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        presenter.validatePhone(s.toString());
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showPhoneNotValidError() {
        // Shows the same message as the inline error, but in a modal dialog with a single OK
        // button.
        showTextDialog(getString(R.string.dialog_title_error), getString(R.string.phone_invalid_error), getString(R.string.button_ok));
    }

    @Override
    public void showInlinePhoneNotValidError() {
        // The message is set on each call before error display is turned on. The hide call only
        // turns display off and leaves the message to be replaced next time.
        phoneTextInputLayout.setError(getString(R.string.phone_invalid_error));
        phoneTextInputLayout.setErrorEnabled(true);
    }

    @Override
    public void hideInlinePhoneNotValidError() {
        phoneTextInputLayout.setErrorEnabled(false);
    }
}
