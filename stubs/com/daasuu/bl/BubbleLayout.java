// Stands in for com.daasuu.bl.BubbleLayout (BubbleLayout library): a white rounded bubble with a downward arrow.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private final float arrowWidth;
    private final float arrowHeight;
    private float arrowPosition = -1;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        arrowWidth = 16 * density;
        arrowHeight = 8 * density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        // Room for the arrow under the content.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) arrowHeight);
    }

    /** The arrow's centre, in px from the left edge; it is kept within the straight part of the bottom edge. */
    public BubbleLayout setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float bottom = getHeight() - arrowHeight;
        float half = arrowWidth / 2;
        float x = arrowPosition < 0 ? w / 2 : arrowPosition;
        x = Math.max(radius + half, Math.min(w - radius - half, x));
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, bottom), radius, radius, Path.Direction.CW);
        path.moveTo(x - half, bottom - 1);
        path.lineTo(x, getHeight());
        path.lineTo(x + half, bottom - 1);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
