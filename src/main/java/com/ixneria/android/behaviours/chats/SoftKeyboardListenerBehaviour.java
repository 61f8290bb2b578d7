/*
 * Detects the soft keyboard by watching global layouts of an injected root view, and reports its
 * measured height and its show and hide changes to one OnKeyboardChanged callback. inject must
 * supply the view before startListener attaches the listener. onDestroy detaches the listener and
 * clears the view, and after that layouts are ignored. On each layout the listener measures the
 * keyboard height once, then compares the gap between the window and the view with the previous
 * gap to decide whether the keyboard appeared or vanished.
 */
package com.ixneria.android.behaviours.chats;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.ixneria.android.behaviours.BaseBehaviour;
import com.ixneria.android.utils.UiUtils;

public class SoftKeyboardListenerBehaviour implements BaseBehaviour {

    /**
     * This is the gap below the visible frame, in pixels, above which the keyboard counts as open
     * during measurement. Smaller gaps are stored as initialKeyboardOffset instead.
     */
    private final int MIN_ROOT_VIEW_HEIGHT = 200;

    private View rootView;
    private int keyboardHeight;

    private boolean isKeyboardListenersAttached = false;
    /**
     * The field is static, so it is looked up once and shared by every instance.
     */
    private static int statusBarHeight = 0;

    private int lastHeightDiff;
    private OnKeyboardChanged onKeyboardChanged;
    private boolean isKeyboardShown;

    /**
     * Initial keyboard height in case keyboard already active when behavior injected
     */
    private int initialKeyboardOffset = 0;


    @Override
    public void inject(View rootView, FragmentManager fragmentManager) {
        this.rootView = rootView;
    }

    @Override
    public void onDestroy() {
        if (isKeyboardListenersAttached) {
            UiUtils.removeOnGlobalLayoutListener(rootView, keyboardLayoutListener);
        }
        rootView = null;
    }

    /**
     * The guard keeps repeated startListener calls from adding the same listener twice.
     */
    private void attachKeyboardListeners() {
        if (isKeyboardListenersAttached) {
            return;
        }
        UiUtils.addOnGlobalLayoutListener(rootView, keyboardLayoutListener);
        isKeyboardListenersAttached = true;
    }

    public void startListener(OnKeyboardChanged onKeyboardChanged) {
        this.onKeyboardChanged = onKeyboardChanged;
        attachKeyboardListeners();
    }

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {

                    if (rootView == null) {
                        return;
                    }

                    //rect will be populated with the coordinates of the view area that is still visible.
                    if (keyboardHeight == 0) {
                        Rect rect = new Rect();
                        rootView.getWindowVisibleDisplayFrame(rect);

                        // These are the pixels of the root view that lie between the bottom of the
                        // visible frame and the bottom of the root.
                        int emptySpace = rootView.getRootView().getHeight() - rect.bottom;

                        // For example, a first layout with 48 px empty stores an offset of 48, and
                        // a later layout with 848 px gives a keyboardHeight of 800. The height is
                        // reported only once, because this block runs only while the height is 0.
                        if (emptySpace > MIN_ROOT_VIEW_HEIGHT) {
                            keyboardHeight = emptySpace - initialKeyboardOffset;

                            if (onKeyboardChanged != null) {
                                onKeyboardChanged.onKeyboardHeightMeasured(keyboardHeight);
                            }

                        } else {
                            initialKeyboardOffset = emptySpace;
                        }
                    }

                    if (statusBarHeight == 0) {
                        statusBarHeight = UiUtils.getStatusBarHeight(rootView.getContext());
                    }

                    int delta = rootView.getRootView().getHeight() - rootView.getHeight();

                    // Events fire only after the height is known. With integer math, the gap must
                    // grow past 1.5 times to count as shown: a last gap of 60 and a delta of 900
                    // give 600 > 60. It must shrink below two thirds to count as hidden: a last
                    // gap of 900 and a delta of 60 give 900 > 90. A steady gap fires nothing.
                    if (keyboardHeight != 0) {
                        // keyboard shown
                        if (delta > statusBarHeight && delta * 2 / 3 > lastHeightDiff) {
                            isKeyboardShown = true;
                            if (onKeyboardChanged != null) {
                                onKeyboardChanged.onKeyboardShown();
                            }
                        }

                        // keyboard hidden
                        else if (lastHeightDiff > delta * 3 / 2) {
                            isKeyboardShown = false;
                            if (onKeyboardChanged != null) {
                                onKeyboardChanged.onKeyboardHidden();
                            }
                        }
                    }

                    // The previous gap is updated on every layout, even before the height is
                    // measured, so the first comparison uses a real earlier value.
                    lastHeightDiff = delta;
                }
            };

    public boolean isKeyboardShown() {
        return isKeyboardShown;
    }

    public void hideKeyboard() {
        if (rootView == null) {
            return;
        }
        UiUtils.hideKeyboard(rootView.getContext());
    }

    public void showKeyboard(final EditText editText) {
        UiUtils.showKeyboard(editText);
    }


    public interface OnKeyboardChanged {
        void onKeyboardHeightMeasured(int height);

        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
