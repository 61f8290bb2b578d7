/*
 * An ImageView that clips its drawing to a rounded rectangle covering the whole view, with the
 * corner radius read from gif_list_radius. Each draw builds the path again from the current size,
 * then runs the normal image drawing inside that clip.
 */
package com.velrevio.giphy.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.velrevio.giphy.R;

public class RoundedImageView extends ImageView {

    /**
     * Static, so every instance shares the radius read by the most recent init.
     */
    private static float mRadius;
    private static boolean mDoClick = true;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Path clipping below API 18 needs a software layer, so hardware acceleration is turned
        // off for this view on those versions.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mRadius = getResources().getDimension(R.dimen.gif_list_radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW);
        // The flag is static. Once clipPath throws for any instance, every later draw of every
        // instance skips the rounding and draws square corners.
        if (mDoClick) {
            try{
                canvas.clipPath(clipPath);
            }catch (UnsupportedOperationException e){
                mDoClick = false;
            }
        }
        super.onDraw(canvas);
    }
}
