/*
 * Shows the user's name and email in an account settings list and turns touches on the name, email
 * and password rows into presenter calls. Dagger fills the presenter in setupComponent, and
 * initViews asks it to load the user. The presenter replies through the AccountSettingsListView
 * methods implemented here. When the host context implements Callback, that host is passed to the
 * presenter on each completed row tap.
 */
package com.ixneria.android.ui.settings.account.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.settings.account.DaggerAccountSettingsListViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.settings.account.AccountSettingsListViewModule;
import com.ixneria.android.ui.common.base.BaseFragment;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.settings.account.presenter.AccountSettingsListPresenter;

import javax.inject.Inject;

public class AccountSettingsListFragment extends BaseFragment implements AccountSettingsListView {

  /**
   * Set in onAttach; stays null when the context does not implement Callback, and in that case
   * null is what the presenter receives on row taps.
   */
  private Callback callback;
  /**
   * Filled by the component built in setupComponent; both initViews and the touch handlers use it.
   */
  @Inject
  AccountSettingsListPresenter presenter;
  @BindView(R.id.userName)
  TextView userName;
  @BindView(R.id.userNameEditIcon)
  ImageView nameIcon;
  @BindView(R.id.email)
  TextView email;
  @BindView(R.id.emailEditIcon)
  ImageView emailIcon;
  @BindView(R.id.passwordEditIcon)
  ImageView passwordIcon;

  @Override
  protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void destroyViews() {

  }

  @Override
  protected void destroy() {

  }

  /**
   * Builds a component from the app-wide component, a presentation module tied to the host
   * activity, and a view module holding this fragment as the view, then injects into this
   * fragment.
   */
  @Override
  protected void setupComponent(ApplicationComponent applicationComponent) {
    DaggerAccountSettingsListViewComponent.builder()
        .applicationComponent(applicationComponent)
        .presentationModule(new PresentationModule(getActivity()))
        .accountSettingsListViewModule(new AccountSettingsListViewModule(this))
        .build().intject(this);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.account_settings_list;
  }

  /**
   * Starts loading the user; the results come back through showUserName and showEmail.
   */
  @Override
  protected void initViews(View view) {
    presenter.getUser();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Callback) {
      this.callback = (Callback) context;
    }
  }

  @Override
  public void showUserName(String name) {
    userName.setText(name);
  }

  @Override
  public void showEmail(String emailText) {
    email.setText(emailText);
  }

  /**
   * The cancelable dialog is shown through the child fragment manager, so it belongs to this
   * fragment rather than to the activity.
   */
  @Override
  public void showConfirmDeleteAccount(String title, String message, String positiveText, String negativeText) {
    ModalDialog.Builder builder = new ModalDialog
        .Builder()
        .setCancelable(true)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, (dialog, which) -> dialog.dismiss())
        .setNegativeButton(negativeText, (dialog, which) -> presenter.deleteAccount())
        .setCancelListener((dialog, which) -> dialog.dismiss());
    builder.build().show(getChildFragmentManager(), null);
  }

  /**
   * Returns true for every event so the container receives the whole gesture; the presenter is
   * called only on ACTION_UP, while ACTION_DOWN only marks the icon selected.
   */
  @OnTouch(R.id.changeEmailContainer)
  public boolean onTouchEmail(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      emailIcon.setSelected(true);
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      emailIcon.setSelected(false);
      presenter.onChangeEmailClicked(callback);
    }
    return true;
  }

  /**
   * Same pattern as the email row, but it highlights the icon through its pressed state instead of
   * selection.
   */
  @OnTouch(R.id.changeNameContainer)
  public boolean onTouchName(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      nameIcon.setPressed(true);
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      nameIcon.setPressed(false);
      presenter.onChangeNameClicked(callback);
    }
    return true;
  }

  @OnTouch(R.id.changePassowrdContainer)
  public boolean onTouchPassword(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      passwordIcon.setPressed(true);
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      passwordIcon.setPressed(false);
      presenter.onChangePasswordClicked(callback);
    }
    return true;
  }

  /**
   * Called when the name may not be changed: the edit icon is removed from layout with GONE and
   * the name text view is disabled.
   */
  @Override
  public void disableChangeUserName() {
    nameIcon.setVisibility(View.GONE);
    userName.setEnabled(false);
  }

  @Override
  public void disableChangeEmail() {
    emailIcon.setVisibility(View.GONE);
    email.setEnabled(false);
  }

  /**
   * Implemented by the hosting context; this fragment never calls these methods itself and only
   * hands the host to the presenter.
   */
  public interface Callback {
    void onChangeNameSelected();

    void onChangePasswordSelected();

    void onChangeEmailSelected();
  }
}
