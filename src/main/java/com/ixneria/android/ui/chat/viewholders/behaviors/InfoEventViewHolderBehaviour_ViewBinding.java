/*
 * Binds the info behaviour's message text and icon from a row view, and clears both on unbind.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class InfoEventViewHolderBehaviour_ViewBinding implements Unbinder {
    private InfoEventViewHolderBehaviour target;

    public InfoEventViewHolderBehaviour_ViewBinding(InfoEventViewHolderBehaviour target, View source) {
        this.target = target;

        // Both lookups are required and type-checked, so a missing or wrongly typed view throws
        // during binding.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_chat_bubble_info_text, "field 'tvMessage'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.infoMessageIcon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        InfoEventViewHolderBehaviour target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.icon=null;
    }
}
