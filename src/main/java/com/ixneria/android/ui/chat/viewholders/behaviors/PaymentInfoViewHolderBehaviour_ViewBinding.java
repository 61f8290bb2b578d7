/*
 * Wires a PaymentInfoViewHolderBehaviour to an item view. It finds both text views by id, stores
 * them in the behaviour's fields, and sends taps on the action view to
 * onRelatedActionTriggerClicked; unbind undoes this and may run only once.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class PaymentInfoViewHolderBehaviour_ViewBinding implements Unbinder {
  private PaymentInfoViewHolderBehaviour target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131297217;

  public PaymentInfoViewHolderBehaviour_ViewBinding(final PaymentInfoViewHolderBehaviour target,
      View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_chat_bubble_payment_info_text, "field 'tvMessage'", TextView.class);
    // A required lookup throws, naming the field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_chat_bubble_payment_info_related_action_trigger, "field 'tvRelatedAction' and method 'onRelatedActionTriggerClicked'");
    target.tvRelatedAction = Utils.castView(view, R.id.tv_chat_bubble_payment_info_related_action_trigger, "field 'tvRelatedAction'", TextView.class);
    view2131297217 = view;
    // Debouncing drops further taps until the main thread has handled the current one, so a burst
    // posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedActionTriggerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentInfoViewHolderBehaviour target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvRelatedAction = null;

    view2131297217.setOnClickListener(null);
    view2131297217 = null;
  }
}
