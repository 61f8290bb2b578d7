/*
 * Builds ValueAnimators that animate a view's layout width or height by rewriting its LayoutParams
 * on every frame and requesting a new layout, and tears down AnimatorSets. The boolean variants
 * pick a range from the view's measured size through UiUtils, then delegate to the int-range
 * variants. No method here starts an animator, so callers set the duration and call start
 * themselves.
 */
package com.ixneria.android.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class AnimationUtils {

    /**
     * The view must already have LayoutParams, since every update writes the animated value into
     * them before requesting layout.
     */
    public static ValueAnimator getHeightAnimator(View view, int start, int end) {
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(animation -> {
            int val = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = val;
            view.requestLayout();
        });

        return valueAnimator;
    }

    public static ValueAnimator getWidthAnimator(View view, boolean hidden) {
        // hidden true animates from 0 up to the measured width, and false animates from the
        // measured width down to 0; if the measured width is 0, both ends are 0 and the view does
        // not change.
        int start = hidden ? 0 : UiUtils.getMeasuredWidth(view);
        int end = start == 0 ? UiUtils.getMeasuredWidth(view) : 0;
        return AnimationUtils.getWidthAnimator(view, start, end);
    }


    public static ValueAnimator getHeightAnimator(View view, boolean hidden) {
        // Same choice of range as the width variant, using the measured height: hidden true grows
        // from 0, false shrinks to 0.
        int start = hidden ? 0 : UiUtils.getMeasuredHeight(view);
        int end = start == 0 ? UiUtils.getMeasuredHeight(view) : 0;
        return AnimationUtils.getHeightAnimator(view, start, end);
    }

    public static ValueAnimator getWidthAnimator(View view, int start, int end) {
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(animation -> {
            int val = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = val;
            view.requestLayout();
        });

        return valueAnimator;
    }

    /**
     * A null set is ignored; otherwise the set and each of its child animations are cancelled,
     * detached from their targets and stripped of listeners.
     */
    public static void cancelAnimation(AnimatorSet animator) {
        if (animator == null) return;

        // The set is cancelled while its listeners are still attached, so its cancel and end
        // callbacks run; each child has its listeners removed first, so children report nothing.
        animator.cancel();
        animator.setTarget(null);
        animator.removeAllListeners();

        for (Animator animator1 : animator.getChildAnimations()) {
            animator1.removeAllListeners();
            animator1.cancel();
            animator1.setTarget(null);
        }
    }
}
