/*
 * Binds the GIF behaviour's image and progress views from a row view, and clears them on unbind.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixneria.android.R;

public class GifEventViewHolderBehaviour_ViewBinding implements Unbinder {
    private GifEventViewHolderBehaviour target;

    public GifEventViewHolderBehaviour_ViewBinding(GifEventViewHolderBehaviour target,
                                                   View source) {
        this.target = target;

        // Both lookups are required, so a layout without either id throws here instead of leaving
        // a null field.
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_chat_gif, "field 'ivGif'", ImageView.class);
        target.pbGif = Utils.findRequiredView(source, R.id.pb_chat_gif, "field 'pbGif'");
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared before the fields are nulled, and a second
        // unbind call throws.
        GifEventViewHolderBehaviour target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGif = null;
        target.pbGif = null;
    }
}
