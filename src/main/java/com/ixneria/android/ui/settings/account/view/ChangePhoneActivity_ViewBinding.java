/*
 * Wires ChangePhoneActivity's phone field, error layout, confirm button and cancel button under a
 * source root. A text watcher passes every change of the phone field to the activity's
 * onTextChanged, and debounced listeners pass confirm and cancel taps to accept and cancel. The
 * watched and clicked views are kept privately so unbind can detach them after nulling the
 * activity's fields, before the base binding is released.
 */
package com.ixneria.android.ui.settings.account.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class ChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePhoneActivity target;

  /**
   * Kept so unbind can remove this exact watcher and clear these listeners; without them the
   * callbacks would outlive the binding.
   */
  private View phoneFieldView;
  private TextWatcher phoneFieldWatcher;
  private View confirmButtonView;
  private View cancelView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.phoneField, "field 'phoneField' and method 'onTextChanged'");
    target.phoneField = Utils.castView(view, R.id.phoneField, "field 'phoneField'", EditText.class);
    phoneFieldView = view;
    // Only the during-change callback forwards, passing its four arguments unchanged, which
    // matches the activity's TEXT_CHANGED handler.
    phoneFieldWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneFieldWatcher);
    // The error layout is bound for field access only and has no listener.
    target.phoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneTextInputLayout, "field 'phoneTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'accept'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accept();
      }
    });
    // Cancel has no field, so only its view is kept, for clearing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; then the watcher is removed and both click listeners are cleared
    // through the saved views, with super.unbind last.
    target.phoneField = null;
    target.phoneTextInputLayout = null;
    target.confirm = null;

    ((TextView) phoneFieldView).removeTextChangedListener(phoneFieldWatcher);
    phoneFieldWatcher = null;
    phoneFieldView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
