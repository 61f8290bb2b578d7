/*
 * Expands and collapses a more-actions panel in a chat screen by animating its height between zero
 * and a full height. The full height is measured on the first transition and cached until
 * onDestroy. expand and collapse start a transition only when isExpanded allows it, and each
 * transition cancels the previous one, makes the panel visible at its start and hides it only when
 * a collapse ends. An optional listener is told when the animation starts and ends.
 */
package com.ixneria.android.behaviours.chats;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;
import com.ixneria.android.behaviours.BaseBehaviour;
import com.ixneria.android.utils.AnimationUtils;
import com.ixneria.android.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreActionsBehaviour implements BaseBehaviour {

    private final int ANIMATION_DURATION = 500; //in milliseconds

    @BindView(R.id.vg_chat_more_actions)
    protected ViewGroup vgMoreAction;

    private AnimatorSet animatorSet;
    /**
     * Direction of the most recent transition; it keeps its value after that transition ends.
     */
    private boolean isCollapsing;
    /**
     * 0 means not measured yet, which also keeps isExpanded false.
     */
    private int measuredMoreActionsLayoutHeight;

    @Override
    public void inject(View parent, FragmentManager fragmentManager) {
        ButterKnife.bind(this, parent);
    }

    @Override
    public void onDestroy() {
        cancelAnimator();

        if (vgMoreAction != null) {
            vgMoreAction.removeAllViewsInLayout();
            vgMoreAction = null;
        }

        this.measuredMoreActionsLayoutHeight = 0;
    }

    private void cancelAnimator() {
        if (animatorSet == null) return;
        AnimationUtils.cancelAnimation(animatorSet);
        animatorSet = null;
    }

    private void animateGifTransition(boolean isReverse, OnMoreActionsListener onMoreActionsListener) {
        cancelAnimator();
        isCollapsing = isReverse;
        animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();

        // Measured once and reused, so later transitions keep the first height.
        if (measuredMoreActionsLayoutHeight == 0) {
            measuredMoreActionsLayoutHeight = UiUtils.getMeasuredHeight(vgMoreAction);
        }

        // Collapse from the measured height to zero, or expand from zero to it
        int fromH = isReverse ? measuredMoreActionsLayoutHeight : 0;
        // With a measured height of 240, expanding animates 0 to 240 and collapsing 240 to 0.
        int toH = (fromH == 0) ? measuredMoreActionsLayoutHeight : 0;

        animators.add(AnimationUtils.getHeightAnimator(vgMoreAction, fromH, toH));

        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                vgMoreAction.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Visible at the start of both directions so a collapse can be seen; only a
                // finished collapse sets GONE.
                vgMoreAction.setVisibility(View.VISIBLE);
                if (onMoreActionsListener != null) {
                    onMoreActionsListener.onStartAnimation();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                vgMoreAction.setLayerType(View.LAYER_TYPE_NONE, null);

                if (isReverse) {
                    vgMoreAction.setVisibility(View.GONE);
                }

                if (onMoreActionsListener != null) {
                    onMoreActionsListener.onEndAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    public synchronized void expand() {
        expand(null);
    }

    public synchronized void expand(OnMoreActionsListener onMoreActionsListener) {
        // The panel stays VISIBLE during a collapse, so isExpanded is true; if that collapse is
        // still running, expand goes ahead, cancels it and animates from 0 to the full height
        // again.
        if (isExpanded() && !(isCollapsing && animatorSet != null && animatorSet.isRunning())) return;
        animateGifTransition(false, onMoreActionsListener);
    }

    public synchronized void collapse() {
        collapse(null);
    }

    public synchronized void collapse(OnMoreActionsListener onMoreActionsListener) {
        // A running expansion already counts as expanded, so collapse can interrupt it.
        if (!isExpanded()) return;
        animateGifTransition(true, onMoreActionsListener);
    }

    public synchronized boolean isExpanded() {
        return (vgMoreAction.getVisibility() == View.VISIBLE) && (measuredMoreActionsLayoutHeight > 0);
    }

    public interface OnMoreActionsListener {
        void onEndAnimation();

        void onStartAnimation();
    }
}
