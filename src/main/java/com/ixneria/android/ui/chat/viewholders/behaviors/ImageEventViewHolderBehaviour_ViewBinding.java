/*
 * Binds the image behaviour's bubble image from a row view, and clears it on unbind.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class ImageEventViewHolderBehaviour_ViewBinding implements Unbinder {
    private ImageEventViewHolderBehaviour target;

    public ImageEventViewHolderBehaviour_ViewBinding(ImageEventViewHolderBehaviour target,
                                                     View source) {
        this.target = target;

        // The optional lookup leaves ivBubble null when the layout has no such image, and the
        // behaviour's methods then return without drawing.
        target.ivBubble = Utils.findOptionalViewAsType(source, R.id.iv_chat_bubble_image, "field 'ivBubble'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageEventViewHolderBehaviour target = this.target;
        // After the first unbind, target is null, so another call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBubble = null;
    }
}
