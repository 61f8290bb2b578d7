/*
 * Fills the common behaviour's view fields from a row view and clears them again on unbind. Every
 * lookup is optional, so a layout without a given view just leaves that field null. This is why
 * the behaviour checks each view before using it.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class CommonEventViewHolderBehaviour_ViewBinding implements Unbinder {
    private CommonEventViewHolderBehaviour target;

    public CommonEventViewHolderBehaviour_ViewBinding(CommonEventViewHolderBehaviour target,
                                                      View source) {
        this.target = target;

        // An optional lookup returns null if the id is missing, and otherwise checks that the
        // found view has the stated type.
        target.vgBubble = Utils.findOptionalViewAsType(source, R.id.vg_chat_bubble, "field 'vgBubble'", ViewGroup.class);
        // A plain findViewById with no type check; it is also null when the view is absent.
        target.vgBubbleContainer = source.findViewById(R.id.vg_chat_bubble_container);
        target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_chat_bubble_date, "field 'tvDate'", TextView.class);
        target.messageStatus = Utils.findOptionalViewAsType(source, R.id.iv_chat_bubble_status, "field 'messageStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommonEventViewHolderBehaviour target = this.target;
        // A second unbind call fails, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgBubble = null;
        target.vgBubbleContainer = null;
        target.tvDate = null;
        target.messageStatus = null;
    }
}
