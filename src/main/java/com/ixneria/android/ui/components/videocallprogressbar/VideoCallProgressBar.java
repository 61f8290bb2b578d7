/*
 * A horizontal bar for a video call, holding a title and a chronometer; its look comes from XML
 * attributes and its behaviour from a presenter injected through Dagger. The host must forward
 * onResume and onPause so the presenter attaches and detaches, and the presenter then drives show,
 * hide and the chronometer through the VideoCallProgressBarView methods. show and hide animate
 * alpha and vertical translation over 300 ms, with an optional update listener shared by both.
 */
package com.ixneria.android.ui.components.videocallprogressbar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixneria.android.App;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.videocall.DaggerVideoCallProgressBarViewComponent;
import com.ixneria.android.common.di.modules.views.videocall.VideoCallProgressBarViewModule;

import javax.inject.Inject;

public class VideoCallProgressBar extends LinearLayout implements VideoCallProgressBarView {
    /**
     * Set only by injection in setupComponent and left null in the layout editor, which is why
     * onResume and onPause check it.
     */
    @Inject VideoCallProgressBarPresenter presenter;

    private Chronometer chronometer;
    private TextView title;

    @Nullable private ValueAnimator.AnimatorUpdateListener animatorListener;

    public VideoCallProgressBar(Context context) {
        this(context, null);
    }

    public VideoCallProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: inflate must run before setAttributes, which writes to the title and
     * chronometer found there, and injection comes last.
     */
    public VideoCallProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inflate(context);
        setAttributes(context, attrs, defStyleAttr);
        setupComponent(App.getApp(context).getApplicationComponent());
    }

    protected void inflate(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout's children are attached directly to this LinearLayout, so the findViewById
        // calls below resolve against them.
        inflater.inflate(R.layout.view_videocall_progress_bar, this, true);

        chronometer = findViewById(R.id.chronometer);
        title = findViewById(R.id.title);
    }

    protected void setAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray attributesArray =
                    context.obtainStyledAttributes(
                            attrs, R.styleable.VideoCallProgressBar, defStyleAttr, 0);

            // styleable indices: 0 = text, 1 = text color, 2 = text size
            int textColor =
                    attributesArray.getColor(1, ContextCompat.getColor(context, R.color.black));
            // Title and chronometer share one colour, which falls back to black when the attribute
            // is missing.
            title.setTextColor(textColor);
            chronometer.setTextColor(textColor);

            float textSize =
                    attributesArray.getDimensionPixelSize(2, 0);
            // getDimensionPixelSize returns the default 0 when the attribute is unset, so a
            // missing size keeps the layout's own text sizes; the value is already in pixels,
            // hence COMPLEX_UNIT_PX.
            if (textSize > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                chronometer.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // A missing text attribute yields null, which leaves the title empty.
            title.setText(attributesArray.getString(0));
            attributesArray.recycle();
        }
    }

    private void setupComponent(ApplicationComponent appComponent){
        // Injection is skipped in the layout editor preview, leaving presenter null there.
        if (!isInEditMode()) {
            DaggerVideoCallProgressBarViewComponent.builder()
                    .videoCallProgressBarViewModule(new VideoCallProgressBarViewModule(this))
                    .applicationComponent(appComponent)
                    .build()
                    .inject(this);
        }
    }

    public void onResume() {
        if (getPresenter() != null)
            getPresenter().onAttachView();
    }

    public void onPause() {
        if (getPresenter() != null)
            getPresenter().onDetachView();
    }

    public VideoCallProgressBarPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void show() {
        // Any running property animation on this view is taken over; the update listener is set
        // explicitly every time, so clearing it with setAnimatorListener(null) takes effect on the
        // next show or hide.
        ViewPropertyAnimator animator = animate();
        if (animatorListener != null) {
            animator.setUpdateListener(animatorListener);
        } else {
            animator.setUpdateListener(null);
        }
        animator.alpha(1.0f)
                .translationY(0.0f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The view becomes VISIBLE only when the animation ends, not when it
                        // starts.
                        setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });

        // Clickability follows the shown state, so the bar consumes touches only while shown; hide
        // turns it off again.
        setClickable(true);
    }

    @Override
    public void hide() {
        ViewPropertyAnimator animator = animate();
        if (animatorListener != null) {
            animator.setUpdateListener(animatorListener);
        } else {
            animator.setUpdateListener(null);
        }
        // Slides up by its own current height while fading out, so a 48px-tall bar ends at
        // translationY -48; show brings it back to 0.
        animator.alpha(0.0f)
                .translationY(-getHeight())
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE rather than INVISIBLE, so once hidden the bar gives up its layout
                        // space.
                        setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

        setClickable(false);
    }

    @Override
    public void startChrono(long base) {
        // base is on the elapsedRealtime clock, and the chronometer shows elapsedRealtime minus
        // base as the elapsed time.
        chronometer.setBase(base);
        chronometer.start();
    }

    @Override
    public void stopChrono() {
        chronometer.stop();
    }

    @Override
    public void hideChrono() {
        chronometer.setVisibility(GONE);
    }

    @Override
    public void showChrono() {
        chronometer.setVisibility(VISIBLE);
    }

    @Override
    public void dontShowbar() {
        // Hides at once without animation, unlike hide, and leaves clickability as it was.
        setVisibility(GONE);
    }

    /**
     * Read only when show or hide starts an animation.
     */
    public void setAnimatorListener(@Nullable final ValueAnimator.AnimatorUpdateListener animatorListener) {
        this.animatorListener = animatorListener;
    }
}
