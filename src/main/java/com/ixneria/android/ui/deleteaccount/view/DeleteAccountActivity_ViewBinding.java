/*
 * Connects DeleteAccountActivity's deleteAccountButton to onDeleteAccountClicked, on top of the
 * bindings made by BaseActivity_ViewBinding, and undoes that in unbind.
 */
package com.ixneria.android.ui.deleteaccount.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class DeleteAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeleteAccountActivity target;

  private View view7f09014a;

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if deleteAccountButton is absent from the layout; the description
    // string names the method in that error.
    view =
        Utils.findRequiredView(source, R.id.deleteAccountButton, "method 'onDeleteAccountClicked'");
    view7f09014a = view;
    // Taps are debounced before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. The target is cleared first, then the button's listener is removed,
    // and the base bindings are released last.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f09014a.setOnClickListener(null);
    view7f09014a = null;

    super.unbind();
  }
}
