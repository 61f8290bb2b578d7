/*
 * An image view that makes its picture blink by fading alpha from 1 to 0 and back, repeating until
 * cancelled. initBlinkAnimation posts the start 100 ms later through a Handler.
 * cancelBlinkAnimation both removes that pending start and stops a running animation, so a cancel
 * made during the delay still prevents any blinking.
 */
package com.ixneria.android.voicemessage.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixneria.android.voicemessage.R;

public class CustomBlinkableImageView extends AppCompatImageView {

    private final int BLINKING_INIT_DELAY = 100;
    private Animation mBlinkAnimation;
    private final int BLINKING_INTERVAL = 500;
    private Handler mHandler;

    public CustomBlinkableImageView(Context context) {
        this(context, null);
    }

    /**
     * The image set here replaces any source given in XML; the one-argument constructor gets it
     * too, but the three-argument constructor alone leaves the image unset.
     */
    public CustomBlinkableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setImageResource(R.drawable.ic_micro_on);
    }

    public CustomBlinkableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initBlinkAnimation() {
        // The first call creates a Handler on the calling thread's Looper; later calls reuse it,
        // so cancelBlinkAnimation removes every pending start.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(mInitAnimation, BLINKING_INIT_DELAY);
    }

    public void cancelBlinkAnimation() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mInitAnimation);
        }
        if (mBlinkAnimation != null) {
            mBlinkAnimation.cancel();
            mBlinkAnimation = null;
            clearAnimation();
        }
    }

    private final Runnable mInitAnimation = new Runnable() {
        @Override
        public void run() {
            mBlinkAnimation = new AlphaAnimation(1, 0);
            // Each fade lasts 500 ms and REVERSE plays it back, so one full off-and-on blink takes
            // one second.
            mBlinkAnimation.setDuration(BLINKING_INTERVAL);
            mBlinkAnimation.setInterpolator(new LinearInterpolator());
            mBlinkAnimation.setRepeatCount(Animation.INFINITE);
            mBlinkAnimation.setRepeatMode(Animation.REVERSE);
            startAnimation(mBlinkAnimation);
        }
    };

}
