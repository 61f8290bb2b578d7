/*
 * Connects SignUpActivity's annotated fields and click handlers to views found by id in a source
 * view, and undoes all of it in unbind. Constructing the binding performs the binding at once, and
 * the one-argument constructor searches the window's decor view. Click listeners are debouncing,
 * so rapid repeat taps on the back or register button are collapsed before they reach the
 * activity's handler.
 */
package com.ixneria.android.ui.register.signup.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class SignUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignUpActivity target;

  /**
   * The back and register views are kept so unbind can detach their listeners; the register button
   * has no field on the activity.
   */
  private View backButtonView;

  private View registerButtonView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the source
    // view or the view has a different type.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userNameField, "field 'userName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.emailField, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.passwordField, "field 'password'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackButtonClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
    target.legals = Utils.findRequiredViewAsType(source, R.id.onboardLegals, "field 'legals'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onboardRegisterButton, "method 'onRegisterButtonClicked'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.email = null;
    target.password = null;
    target.backButton = null;
    target.title = null;
    target.mainLayout = null;
    target.legals = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
