/*
 * Adds a GIF search panel to a chat composer: once enabled, a helper shows results in the fl_gifs
 * frame and the composer text becomes the search term. enable builds the helper from the context
 * and fragment manager that inject stored, so inject must run first, and until a helper exists
 * showing and hiding do nothing. showGifsList and hideGifsList animate the panel's height together
 * with the chat action views and a close button, and start or stop the helper, whose started state
 * is what isGifsListShown reports. A chosen GIF closes the panel and goes to the OnGifsListener.
 */
package com.ixneria.android.behaviours.chats;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.velrevio.giphy.GiphyHelper;
import com.velrevio.giphy.mvp.models.Gif;
import com.ixneria.android.R;
import com.ixneria.android.behaviours.BaseBehaviour;
import com.ixneria.android.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class GifsBehaviour implements BaseBehaviour {

    private static final int EDIT_TEXT_COMPOSER_RESOURCE_ID = R.id.et_composer;
    private static final int ACTIONS_LAYOUT_RESOURCE_ID = R.id.vg_chat_actions;
    private static final int GIFS_FRAME_LAYOUT_RESOURCE_ID = R.id.fl_gifs;
    private static final int GIFS_BUTTON_RESOURCE_ID = R.id.bt_gifs;
    private static final int GIFS_CLOSE_BUTTON_RESOURCE_ID = R.id.bt_gifs_close;

    private final int GIFS_ANIMATION_DURATION = 500; //in milliseconds
    /**
     * Searched each time the list opens; afterwards the watcher replaces it with whatever is
     * typed.
     */
    private final String GIF_DEFAULT_SEARCH_TERM = "happiness";

    @BindView(EDIT_TEXT_COMPOSER_RESOURCE_ID)
    EditText etComposer;
    @BindView(GIFS_BUTTON_RESOURCE_ID)
    View btGifs;
    @BindView(GIFS_CLOSE_BUTTON_RESOURCE_ID)
    View btCloseGifs;
    @BindView(GIFS_FRAME_LAYOUT_RESOURCE_ID)
    FrameLayout flGifs;
    @BindView(ACTIONS_LAYOUT_RESOURCE_ID)
    View vActions;

    private OnGifsListener onGifsListener;

    /**
     * Each new transition cancels this set first, so only one runs at a time.
     */
    private AnimatorSet gifAnimatorSet;

    private Context context;
    private GiphyHelper giphyHelper;

    private FragmentManager fragmentManager;

    @Optional
    @OnClick(GIFS_CLOSE_BUTTON_RESOURCE_ID)
    protected void onCloseGifsButtonClicked() {
        hideGifsList();
    }

    @Override
    public void inject(View parent, FragmentManager fragmentManager) {
        // The context is captured before the null check, so a null parent leaves context null and
        // enable later returns early.
        context = parent != null ? parent.getContext() : null;
        this.fragmentManager = fragmentManager;
        if (parent == null) return;
        ButterKnife.bind(this, parent);
        addOnTextChangedListener();
    }

    @Override
    public void onDestroy() {
        onGifsListener = null;
        // The animator listener dereferences flGifs, vActions and btCloseGifs, so the animation is
        // cancelled before those views are released.
        cancelGifAnimation();

        if (giphyHelper != null) {
            giphyHelper.stop();
            giphyHelper = null;
        }
        if (flGifs != null) {
            flGifs.removeAllViewsInLayout();
            flGifs = null;
        }

        // The watcher is removed before etComposer is nulled, since removal needs the view.
        removeOnTextChangedListener();
        etComposer = null;
        btGifs = null;
        context = null;
        fragmentManager = null;
    }

    private void cancelGifAnimation(){
        if (gifAnimatorSet == null) return;
        AnimationUtils.cancelAnimation(gifAnimatorSet);
        gifAnimatorSet = null;
    }

    private void animateGifTransition(boolean isReverse){
        if (etComposer != null){
            // This fires composerTextWatcher. On show the helper is started only afterwards, and
            // on hide it was stopped first, so nothing is searched.
            etComposer.setText("");
            etComposer.setSingleLine(!isReverse);
        }

        cancelGifAnimation();
        gifAnimatorSet =  new  AnimatorSet();
        List<Animator> animators = new ArrayList<>();

        // Collapse from the gifs height to zero, or expand from zero to it
        int fromH = isReverse ? (int) giphyHelper.getHeight() : 0;
        // With a helper height of 600, opening animates 0 to 600 and closing 600 to 0; a height
        // that casts to 0 gives 0 to 0 either way.
        int toH = (fromH == 0) ? (int) giphyHelper.getHeight() : 0;

        animators.add(AnimationUtils.getHeightAnimator(flGifs, fromH, toH));
        // vActions and btCloseGifs get opposite flags, so in each transition they run in opposite
        // directions.
        animators.add(AnimationUtils.getHeightAnimator(vActions, isReverse));
        animators.add(AnimationUtils.getHeightAnimator(btCloseGifs, !isReverse));

        animators.add(AnimationUtils.getWidthAnimator(vActions, isReverse));
        animators.add(AnimationUtils.getWidthAnimator(btCloseGifs, !isReverse));

        gifAnimatorSet.setDuration(GIFS_ANIMATION_DURATION);
        gifAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                flGifs.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                vActions.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                btCloseGifs.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                // The close button is made visible at the start of both directions, so it stays on
                // screen while shrinking, and is hidden only when a closing run ends.
                btCloseGifs.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                flGifs.setLayerType(View.LAYER_TYPE_NONE, null);
                vActions.setLayerType(View.LAYER_TYPE_NONE, null);
                btCloseGifs.setLayerType(View.LAYER_TYPE_NONE, null);

                btCloseGifs.setVisibility(isReverse ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}
            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        gifAnimatorSet.playTogether(animators);
        gifAnimatorSet.start();
    }

    /**
     * Java monitors are reentrant, so the watcher's call to isGifsListShown, fired by setText
     * while this lock is held, does not block.
     */
    public synchronized void showGifsList() {
        if (giphyHelper == null) return;

        if (onGifsListener != null){
            onGifsListener.onShowGifsList();
        }

        // The helper is started after animating, so clearing the composer triggers no search.
        animateGifTransition(false);
        giphyHelper.setTerm(GIF_DEFAULT_SEARCH_TERM).start();
    }

    public synchronized void hideGifsList() {
        if (giphyHelper == null) return;

        if (onGifsListener != null){
            onGifsListener.onHideGifsList();
        }
        giphyHelper.stop();
        animateGifTransition(true);
    }

    private void addOnTextChangedListener() {
        if (etComposer == null) return;
        etComposer.addTextChangedListener(composerTextWatcher);
    }

    private void removeOnTextChangedListener() {
        if (etComposer == null) return;
        etComposer.removeTextChangedListener(composerTextWatcher);
    }

    private final TextWatcher composerTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public void afterTextChanged(Editable editable) {
            // Each edit searches with the whole composer text, but only while the helper is
            // started; typing with the list closed searches nothing.
            if (isGifsListShown()) {
                giphyHelper.search(editable.toString());
            }
        }
    };

    /**
     * Follows the helper's started state, not the panel's visibility, so it turns false at
     * hideGifsList even while the collapse animation runs.
     */
    public synchronized boolean isGifsListShown(){
        return giphyHelper != null && giphyHelper.isStarted();
    }

    public void enable(OnGifsListener onGifsListener) {
        // The listener is stored even when the method then returns early for lack of a context or
        // fragment manager.
        this.onGifsListener = onGifsListener;

        if (fragmentManager == null || context == null) return;

        if (btGifs != null){
            btGifs.setVisibility(View.VISIBLE);
        }

        // A new helper is built on every successful call and is given the stored context, fragment
        // manager and the fl_gifs id.
        giphyHelper = new GiphyHelper.Builder()
                .setGiphyApiKey("YOUR_GIPHY_API_KEY")
                .setGiphySmallLogo(R.drawable.ic_giphy_logo_small)
                .setOnGifClickedListener(gif -> {
                    // Picking a GIF closes the list first, then reads the listener field at click
                    // time, so a later enable or onDestroy changes who receives it.
                    hideGifsList();
                    if (this.onGifsListener != null){
                        this.onGifsListener.onSendGif(gif);
                    }
                })
                .build(context, fragmentManager, GIFS_FRAME_LAYOUT_RESOURCE_ID);
    }

    public interface OnGifsListener {
        void onShowGifsList();
        void onHideGifsList();
        void onSendGif(Gif gif);
    }
}
