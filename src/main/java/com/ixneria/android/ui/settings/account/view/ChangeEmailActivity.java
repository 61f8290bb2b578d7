/*
 * Lets the user enter a new email twice and submit it, validating as they type. Each edit of the
 * first field goes to the presenter's checkEmail, and each edit of the second sends both texts to
 * checkEmailsAreEquals. The presenter replies through the show and hide error methods and the
 * enable and disable save methods. Confirm passes both texts to changeEmail, and cancel is left to
 * the presenter.
 */
package com.ixneria.android.ui.settings.account.view;

import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.settings.account.DaggerChangeEmailViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.account.ChangeEmailViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.settings.account.presenter.ChangeEmailPresenter;

import javax.inject.Inject;

public class ChangeEmailActivity extends BaseActivity implements ChangeEmailView {
  @Inject
  ChangeEmailPresenter presenter;
  @BindView(R.id.emailLayout)
  TextInputLayout emailLayout;
  @BindView(R.id.confirmEmailLayout)
  TextInputLayout confirmEmailLayout;
  @BindView(R.id.email)
  EditText emailField;
  @BindView(R.id.confirmEmailField)
  EditText confirmEmail;
  @BindView(R.id.confirm)
  Button confirm;

  @Override
  protected BasePresenter getPresenter() {
    return presenter;
  }

  /**
   * Builds a component from the app-wide component, a user module, a view module holding this
   * activity, and a presentation module, then injects the presenter.
   */
  @Override
  protected void setupComponent(ApplicationComponent userComponent) {
    DaggerChangeEmailViewComponent.builder()
        .applicationComponent(userComponent)
        .userModule(new UserModule())
        .changeEmailViewModule(new ChangeEmailViewModule(this))
        .presentationModule(new PresentationModule(this))
        .build().inject(this);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_change_email;
  }

  @Override
  protected void initViews() {
    setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public void destroy() {

  }

  /**
   * Runs after every edit, including deletions, so clearing the field sends an empty string to
   * checkEmail.
   */
  @OnTextChanged(value = R.id.email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void afterEmailUpdates(Editable s) {
    presenter.checkEmail(s.toString());
  }

  /**
   * Reads both fields instead of using s alone; only edits to the confirm field trigger this, so
   * changing the first field does not recheck the match.
   */
  @OnTextChanged(value = R.id.confirmEmailField, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void afterConfirmEmailUpdates(Editable s) {
    presenter.checkEmailsAreEquals(emailField.getText().toString(), confirmEmail.getText().toString());
  }

  /**
   * Enabling and disabling only switch clickability and text colour; the button's enabled state is
   * never changed here.
   */
  @Override
  public void enableSaveButton() {
    confirm.setClickable(true);
    confirm.setTextColor(ContextCompat.getColor(this, R.color.body));
  }

  @Override
  public void disableSaveButton() {
    confirm.setClickable(false);
    confirm.setTextColor(getResources().getColor(R.color.grey_light));
  }

  @Override
  public void showErrorEmail(String errorMessage) {
    emailLayout.setError(errorMessage);
  }

  @Override
  public void showEmailsNotMatch(String s) {
    confirmEmailLayout.setError(s);
  }

  /**
   * setErrorEnabled(false) removes the error text and the space kept for it; a later
   * showErrorEmail with a non-null message displays an error again.
   */
  @Override
  public void hideErrorEmail() {
    emailLayout.setErrorEnabled(false);
  }

  @Override
  public void hideEmailsNotMatch() {
    confirmEmailLayout.setErrorEnabled(false);
  }

  /**
   * Both raw texts are sent as typed; no trimming or comparison happens in the activity.
   */
  @OnClick(R.id.confirm)
  public void accept() {
    presenter.changeEmail(emailField.getText().toString(), confirmEmail.getText().toString());
  }

  @OnClick(R.id.cancel)
  public void cancel() {
    presenter.onCancelClicked();
  }
}
