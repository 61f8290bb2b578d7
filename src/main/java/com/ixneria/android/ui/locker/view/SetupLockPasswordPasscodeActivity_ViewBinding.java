/*
 * Binds SetupLockPasswordPasscodeActivity to its layout. It fills the passcode and confirm fields,
 * routes confirm and cancel clicks through debouncing listeners, and attaches a TextWatcher to the
 * passcode text view whose afterTextChanged calls afterUserModifyPasscode. unbind may run once: it
 * clears the fields, removes the listeners and the watcher, then releases the base bindings.
 */
package com.ixneria.android.ui.locker.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class SetupLockPasswordPasscodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetupLockPasswordPasscodeActivity target;

  private View confirmButtonView;

  private View cancelView;

  private View passcodeTextView;

  /**
   * Kept so unbind can remove this exact instance, since removeTextChangedListener matches by
   * reference.
   */
  private TextWatcher passcodeTextWatcher;

  public SetupLockPasswordPasscodeActivity_ViewBinding(SetupLockPasswordPasscodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetupLockPasswordPasscodeActivity_ViewBinding(final SetupLockPasswordPasscodeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.passcode = Utils.findRequiredViewAsType(source, R.id.passcode, "field 'passcode'", TextInputLayout.class);
    // One lookup serves both the confirm field and its click handler; castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClickConfirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // Looked up as a plain View and then cast to TextView to attach the watcher, so passcodeText
    // must be a TextView or the cast throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.passcodeText, "method 'afterUserModifyPasscode'");
    passcodeTextView = view;
    passcodeTextWatcher = new TextWatcher() {
      // Only the after-change callback forwards, once per edit, with the full current text.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterUserModifyPasscode(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passcodeTextWatcher);
  }

  @Override
  public void unbind() {
    SetupLockPasswordPasscodeActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passcode = null;
    target.confirm = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    ((TextView) passcodeTextView).removeTextChangedListener(passcodeTextWatcher);
    passcodeTextWatcher = null;
    passcodeTextView = null;

    super.unbind();
  }
}
