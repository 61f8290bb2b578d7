/*
 * The circular clipping comes from the view outline: the constructor installs an outline provider
 * giving an oval over the view's bounds and turns on clipping to it, so any drawable set on the
 * view is cut to that oval.
 */
package com.ixneria.android.components;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image avatar of a chat participant, clipped to a circle.
 */
public class ChatParticipantCircleIconView extends AppCompatImageView {

    /**
     * Both shorter constructors chain to the three-argument one, so the outline is installed
     * whichever constructor inflation uses.
     */
    public ChatParticipantCircleIconView(Context context) {
        this(context, null);
    }

    public ChatParticipantCircleIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatParticipantCircleIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval spans the full width and height, so a non-square view is clipped to an
                // ellipse rather than a circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
