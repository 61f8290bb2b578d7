/*
 * Connects the forgot-password activity to its layout. It looks up six views by id, assigns them
 * to the activity's fields, and attaches a text watcher and two click listeners that forward to
 * the activity's handlers. Views that carry listeners are also kept in private fields so unbind
 * can detach exactly what was attached. Unbind nulls target first, so a second call throws, then
 * clears fields and listeners before delegating to the base binding.
 */
package com.ixneria.android.ui.register.forgotpassword.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordActivity target;

  private View view7f090174;

  private TextWatcher view7f090174TextWatcher;

  private View view7f090077;

  private View view7f090110;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the handler method, so a missing id reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onEmailChanged'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", EditText.class);
    view7f090174 = view;
    // Only afterTextChanged forwards. The activity gets one call per edit, after the text has
    // changed.
    view7f090174TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam checks that the Editable can be passed as the CharSequence onEmailChanged
        // expects.
        target.onEmailChanged(Utils.castParam(p0, "afterTextChanged", 0, "onEmailChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f090174TextWatcher);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackButtonClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    view7f090077 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onBackButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.forgotPasswordMsg = Utils.findRequiredViewAsType(source, R.id.forgotPasswordMsg, "field 'forgotPasswordMsg'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirm'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f090110 = view;
    // The same debouncing guards confirm, so a double tap starts one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.backButton = null;
    target.title = null;
    target.forgotPasswordMsg = null;
    target.mainLayout = null;
    target.confirm = null;

    ((TextView) view7f090174).removeTextChangedListener(view7f090174TextWatcher);
    view7f090174TextWatcher = null;
    view7f090174 = null;
    // Clearing the click listeners drops the anonymous listeners that hold the activity, so the
    // views no longer reference it.
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;

    super.unbind();
  }
}
