/*
 * Drives an emoji picker panel beside a chat composer, keeping the panel's visibility, its toggle
 * button image and the composer text in step. inject binds the views, places the emoji fragment in
 * the panel container, reapplies a height kept from an earlier instance and makes touching the
 * composer close the panel. A pending flag lets isEmojisKeyboardVisible report the panel as shown
 * before showEmojisKeyboard runs.
 */
package com.ixneria.android.behaviours.chats;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;
import com.ixneria.android.behaviours.BaseBehaviour;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiBehaviour implements BaseBehaviour, EmojiconsFragment.OnEmojiconBackspaceClickedListener,
        EmojiconGridFragment.OnEmojiconClickedListener {

    private static final int EMOJI_EDIT_TEXT =  R.id.et_composer;
    private static final int EMOJI_KEYBOARD_ID = R.id.fl_emoji_keyboard;
    private static final int EMOJI_KEYBOARD_BUTTON_ID = R.id.bt_emoji;

    @BindView(EMOJI_KEYBOARD_ID)
    FrameLayout flEmojisKeyboard;
    @BindView(EMOJI_EDIT_TEXT)
    EditText etEmojiComposer;
    @BindView(EMOJI_KEYBOARD_BUTTON_ID)
    ImageView btEmojiKeyboard;

    /**
     * Set only by setPendingToBeShown; show, hide and onDestroy all clear it.
     */
    private boolean isPendingToBeShown;

    /**
     * Static, so one value is shared by every instance in the process; 0 means no height is known
     * yet.
     */
    private static int emojiKeyboardHeight;

    @Override
    public void inject(View parent, FragmentManager fragmentManager) {
        ButterKnife.bind(this,parent);
        setEmojisKeyboardFragment(fragmentManager);

        // For example, if an earlier instance stored 700, the new panel's layout params get height
        // 700 here.
        if (emojiKeyboardHeight > 0) {
            setEmojiKeyboardHeight(emojiKeyboardHeight);
        }

        setEditTextFocusListener();
    }

    @Override
    public void onDestroy() {
        if (flEmojisKeyboard != null) {
            flEmojisKeyboard = null;
        }
        etEmojiComposer = null;
        isPendingToBeShown = false;
    }

    private void setEditTextFocusListener() {
        if (etEmojiComposer == null) return;
        // Returning false leaves the touch to the EditText, so cursor placement and focus still
        // work; only ACTION_DOWN closes the panel, once per gesture.
        etEmojiComposer.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideEmojisKeyboard();
            }
            return false;
        });
    }

    private void setEmojisKeyboardFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) return;

        // commit() schedules the transaction rather than running it at once, so the fragment is
        // not yet attached when inject returns.
        fragmentManager.beginTransaction()
                .replace(EMOJI_KEYBOARD_ID, EmojiconsFragment.newInstance(false))
                .commit();
    }

    private void setEmojisLayoutVisibility(int visibility) {
        if (flEmojisKeyboard == null) return;

        flEmojisKeyboard.setVisibility(visibility);
        setEmojiKeyboardBackground(visibility == View.VISIBLE);
    }

    private void setEmojiKeyboardBackground(boolean showKeyBoardButton) {
        if (btEmojiKeyboard == null) return;

        if (showKeyBoardButton) {
            btEmojiKeyboard.setImageResource(R.drawable.bt_keyboard_selector);
        } else {
            btEmojiKeyboard.setImageResource(R.drawable.bt_emoji_selector);
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        if (etEmojiComposer == null) return;
        EmojiconsFragment.input(etEmojiComposer, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        if (etEmojiComposer == null) return;
        EmojiconsFragment.backspace(etEmojiComposer);
    }

    public void setEmojiKeyboardHeight(int height) {
        // A height of 0 is ignored, so it can never overwrite a stored height.
        if (flEmojisKeyboard == null || flEmojisKeyboard.getLayoutParams() == null
                || height == 0) return;

        // The shared value changes only together with the params: params at 500 and a call with
        // 700 set both to 700, and a second call with 700 does nothing.
        if (flEmojisKeyboard.getLayoutParams().height != height) {
            emojiKeyboardHeight = height;
            flEmojisKeyboard.getLayoutParams().height = height;
        }
    }

    public void showEmojisKeyboard() {
        isPendingToBeShown = false;
        setEmojisLayoutVisibility(View.VISIBLE);
    }

    public void hideEmojisKeyboard() {
        isPendingToBeShown = false;

        // The flag is cleared first, so a panel that was only pending counts as hidden here and
        // the method returns without touching the button image.
        if (!isEmojisKeyboardVisible()) return;

        setEmojisLayoutVisibility(View.GONE);
    }

    public void setPendingToBeShown() {
        isPendingToBeShown = true;
    }

    public boolean isPendingToBeShown() {
        return isPendingToBeShown;
    }

    public boolean isEmojisKeyboardVisible() {
        // A keyboard that is pending to be shown counts as visible
        return isPendingToBeShown
                || (flEmojisKeyboard != null && flEmojisKeyboard.getVisibility() == View.VISIBLE);
    }
}
