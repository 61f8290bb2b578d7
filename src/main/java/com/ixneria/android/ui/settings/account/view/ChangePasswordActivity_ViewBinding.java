/*
 * Binds ChangePasswordActivity's three password fields and its confirm button under a source root,
 * and forwards debounced confirm clicks to accept. unbind nulls those fields, detaches the click
 * listener and then unbinds the base, and it throws if called a second time.
 */
package com.ixneria.android.ui.settings.account.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  /**
   * Only the confirm button is kept, because it is the only view here with a listener that must be
   * detached.
   */
  private View confirmButtonView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPasswordField, "field 'oldPassword'", EditText.class);
    target.passWordConfirmation = Utils.findRequiredViewAsType(source, R.id.confirmPasswordField, "field 'passWordConfirmation'", EditText.class);
    // The view is looked up untyped first, so the same reference can both be cast for the field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'accept'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accept();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.oldPassword = null;
    target.passWordConfirmation = null;
    target.confirm = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    super.unbind();
  }
}
