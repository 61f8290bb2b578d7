/*
 * Connects a ChangeEmailActivity's views to its fields and callbacks, and undoes that wiring on
 * unbind. The constructor finds each required view under the source root and stores it in the
 * activity's field. It attaches text watchers that pass each finished edit of the two email fields
 * to the activity, and debounced click listeners that pass confirm and cancel taps to it. The view
 * and watcher references are also kept privately, so unbind can detach exactly what was attached.
 * unbind works once: it clears the activity's fields, removes the watchers and listeners, and then
 * hands off to the base binding.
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

public class ChangeEmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null as the sign that bindings are already
   * gone.
   */
  private ChangeEmailActivity target;

  /**
   * Each view and watcher is kept so that unbind removes these same instances; a new TextWatcher
   * would not match, and the old one would stay attached.
   */
  private View emailFieldView;
  private TextWatcher emailFieldWatcher;
  private View confirmEmailFieldView;
  private TextWatcher confirmEmailFieldWatcher;
  private View confirmButtonView;
  private View cancelView;

  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    // Required views are searched for under the window's decor view, so the activity's layout must
    // be in place before this runs, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
    // The base binding is set up first, so its views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no R.id.email. castView throws if that view is not an
    // EditText.
    view = Utils.findRequiredView(source, R.id.email, "field 'emailField' and method 'afterEmailUpdates'");
    target.emailField = Utils.castView(view, R.id.email, "field 'emailField'", EditText.class);
    emailFieldView = view;
    // Only afterTextChanged forwards. The activity gets the whole edited Editable once per change
    // and ignores the before and during callbacks.
    emailFieldWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterEmailUpdates(editable);
      }
    };
    ((TextView) view).addTextChangedListener(emailFieldWatcher);
    // The confirmation field follows the same pattern and forwards to its own callback.
    view = Utils.findRequiredView(source, R.id.confirmEmailField, "field 'confirmEmail' and method 'afterConfirmEmailUpdates'");
    target.confirmEmail = Utils.castView(view, R.id.confirmEmailField, "field 'confirmEmail'", EditText.class);
    confirmEmailFieldView = view;
    confirmEmailFieldWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterConfirmEmailUpdates(editable);
      }
    };
    ((TextView) view).addTextChangedListener(confirmEmailFieldWatcher);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'accept'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call accept
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.accept();
      }
    });
    // Both layouts are bound for field access only, with no listener, so unbind only nulls them.
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
    target.confirmEmailLayout = Utils.findRequiredViewAsType(source, R.id.confirmEmailLayout, "field 'confirmEmailLayout'", TextInputLayout.class);
    // Cancel has no field, so only its view is kept, for clearing its listener later.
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
    ChangeEmailActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. Each watcher and listener is then detached through
    // the saved view references, and super.unbind runs last.
    target.emailField = null;
    target.confirmEmail = null;
    target.confirm = null;
    target.emailLayout = null;
    target.confirmEmailLayout = null;

    ((TextView) emailFieldView).removeTextChangedListener(emailFieldWatcher);
    emailFieldWatcher = null;
    emailFieldView = null;
    ((TextView) confirmEmailFieldView).removeTextChangedListener(confirmEmailFieldWatcher);
    confirmEmailFieldWatcher = null;
    confirmEmailFieldView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
