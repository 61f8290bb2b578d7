/*
 * Binds the cancel button to the activity's onCancelClick and removes that binding again in
 * unbind. Binding the base class's views and releasing them is left to super in both the
 * constructor and unbind.
 */
package com.ixneria.android.ui.subscriptions.cancelation.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.base.BaseActivity_ViewBinding;

public class SubscriptionCancelationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubscriptionCancelationActivity target;

  private View cancelSubscriptionButton;

  @UiThread
  public SubscriptionCancelationActivity_ViewBinding(SubscriptionCancelationActivity target) {
    // Uses the window's decor view as the root in which the button is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionCancelationActivity_ViewBinding(final SubscriptionCancelationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the method in that error.
    view = Utils.findRequiredView(source, R.id.cancelSubscriptionButton, "method 'onCancelClick'");
    cancelSubscriptionButton = view;
    // A DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls onCancelClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the click handler's hold on the activity.
    cancelSubscriptionButton.setOnClickListener(null);
    cancelSubscriptionButton = null;

    super.unbind();
  }
}
