/*
 * Screen for entering a passcode during lock setup. The mode comes from the launching intent, and
 * each text change sends the new length to an injected SetupLockPresenter. Confirm and cancel
 * clicks are forwarded to the presenter. The presenter answers through SetupLockPasswordView to
 * enable or disable confirm, set the hint, show or clear an error, and empty the field.
 */
package com.ixneria.android.ui.locker.view;

import android.content.Intent;
import android.text.Editable;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.settings.DaggerSetupLockerViewComponent;
import com.ixneria.android.common.di.components.settings.SetupLockerViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.settings.SetupLockerViewModule;
import com.ixneria.android.core.common.constants.GlobalConstants;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.locker.presenter.SetupLockPresenter;

import javax.inject.Inject;

public class SetupLockPasswordPasscodeActivity extends BaseActivity implements SetupLockPasswordView
{
    /**
     * Assigned by inject in setupComponent; every click and text callback dereferences it.
     */
    @Inject
    SetupLockPresenter presenter;

    @BindView(R.id.passcode)
    TextInputLayout   passcode;
    @BindView(R.id.confirm)
    Button            confirm;


    @Override
    protected void initViews()
    {

    }

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.setup_lock_passcode;
    }

    @Override
    protected BasePresenter getPresenter()
    {
        return this.presenter;
    }

    @Override
    public void destroy()
    {

    }

    @Override
    protected void setDataToPresenter(Intent intent)
    {
        // Needs intent extras holding a string under this key that exactly matches a
        // SetupLockerMode constant name. Missing extras or a null string throw
        // NullPointerException, and an unknown name throws IllegalArgumentException.
        GlobalConstants.SetupLockerMode setupMode = GlobalConstants.SetupLockerMode.valueOf(intent.getExtras()
                                                                                                     .getString
                                                                                                             ("web_view_activity_section"));
        presenter.setMode(setupMode);
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent)
    {
        component = DaggerSetupLockerViewComponent.builder()
                                                   .applicationComponent(appComponent)
                                                   .presentationModule(new PresentationModule(this))
                                                   .setupLockerViewModule(new SetupLockerViewModule(this))
                                                   .build();
        ((SetupLockerViewComponent) component).inject(this);
    }

    @OnTextChanged(value = R.id.passcodeText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterUserModifyPasscode(Editable editable)
    {
        // Only the length reaches the presenter. It is sent after every edit, including
        // programmatic ones such as clearText.
        presenter.onTextLengthUpdated(editable.length());
    }

    @OnClick(R.id.confirm)
    public void onClickConfirm()
    {
        // Reads the text at click time from the EditText inside the TextInputLayout; if the layout
        // holds no EditText, getEditText returns null and this throws.
        presenter.enterPasscode(this.passcode.getEditText().getText().toString());
    }

    @OnClick(R.id.cancel)
    public void onClickCancel()
    {
        this.presenter.cancel();
    }

    @Override
    public void disableConfirm()
    {
        // Only clickability and text color change and the enabled state is left alone, so the grey
        // text is the only visual cue.
        this.confirm.setClickable(false);
        this.confirm.setTextColor(ContextCompat.getColor(this, R.color.grey_light));
    }

    @Override
    public void enableConfirm()
    {
        this.confirm.setClickable(true);
        this.confirm.setTextColor(ContextCompat.getColor(this, R.color.body));
    }

    @Override
    public void showPascodeError(String passcode)
    {
        // The argument is shown as the field's error text.
        this.passcode.setError(passcode);
    }

    @Override
    public void clearText()
    {
        // Setting the text fires the passcode watcher, so the presenter then receives
        // onTextLengthUpdated(0).
        this.passcode.getEditText().setText("");
    }



    @Override
    public void setContentHint(String hint)
    {
        this.passcode.setHint(hint);
    }

    @Override
    public void cleanErrors()
    {
        this.passcode.setError("");
    }
}
