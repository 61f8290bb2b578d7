/*
 * Wires the chat bubble view to the payment-info behaviour. The constructor finds the bubble and
 * routes its clicks to the behaviour's click handler. unbind detaches the listener and drops both
 * references, so the behaviour and the view can be released.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class ActionPaymentInfoViewHolderBehaviour_ViewBinding implements Unbinder {
    private ActionPaymentInfoViewHolderBehaviour target;

    private View vgBubbleView;

    public ActionPaymentInfoViewHolderBehaviour_ViewBinding(
            final ActionPaymentInfoViewHolderBehaviour target,
            View source
    ) {
        this.target = target;

        View view;
        // The bubble must exist: a required lookup throws if R.id.vg_chat_bubble is missing, and
        // the text names the handler that needed it.
        view = Utils.findRequiredView(source, R.id.vg_chat_bubble, "method 'onRelatedActionTriggerClicked'");
        vgBubbleView = view;
        // The debouncing listener drops further clicks that arrive right after one has been
        // handled, so one quick double tap posts one bus event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRelatedActionTriggerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        vgBubbleView.setOnClickListener(null);
        vgBubbleView = null;
    }
}
