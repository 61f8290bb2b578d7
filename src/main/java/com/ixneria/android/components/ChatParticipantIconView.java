/*
 * The circle is drawn in onDraw before the text: its colour is looked up from the current text
 * through ColorUtils on every draw, so changing the text changes the colour, and then the TextView
 * paints the text on top.
 */
package com.ixneria.android.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixneria.android.common.utils.ColorUtils;

/**
 * Text avatar of a chat participant: its text (the initials) centred on a circle whose colour
 * follows the text.
 */
public class ChatParticipantIconView extends AppCompatTextView {

    /**
     * Anti-aliased for a smooth edge, and reused across draws so onDraw allocates no Paint.
     */
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChatParticipantIconView(Context context) {
        this(context, null);
    }

    public ChatParticipantIconView(Context context, AttributeSet attrs) {
        // Passes the platform textViewStyle as default style, as TextView's own two-argument
        // constructor does, so theme text styling still applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ChatParticipantIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centres the text, which matches the centre used for the circle.
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circlePaint.setColor(ContextCompat.getColor(getContext(), ColorUtils.getColorResourceIdFromString(getText().toString())));
        // Radius is half the shorter side: on a 40x60 view the circle has radius 20, centred at
        // (20, 30), and stays inside the bounds.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        // Called last so the text is drawn over the circle.
        super.onDraw(canvas);
    }
}
