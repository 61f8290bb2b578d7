/*
 * Stateless static helpers over views, the window's input method and resources; each call works on
 * its arguments alone and needs no setup. Measuring calls measure on the view itself, so it
 * replaces whatever measured size the view held before.
 */
package com.ixneria.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * View helpers: measuring, layout listeners, the soft keyboard and screen sizes.
 */
public class UiUtils {

    /**
     * The size the view wants with no constraints, also for a view not yet laid out.
     */
    public static int getMeasuredWidth(View view) {
        measure(view);
        return view.getMeasuredWidth();
    }

    /**
     * Measures the same way as getMeasuredWidth and returns the height.
     */
    public static int getMeasuredHeight(View view) {
        measure(view);
        return view.getMeasuredHeight();
    }

    private static void measure(View view) {
        // In UNSPECIFIED mode the size is ignored, so the 0 only fills the spec and the view
        // reports its full desired size.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // This overwrites the view's stored measured size, so a laid-out view can report values
        // that differ from its laid-out ones until the next layout pass.
        view.measure(unspecified, unspecified);
    }

    public static void addOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The listener fires on every layout pass until removeOnGlobalLayoutListener is called
        // with the same instance.
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Hides the keyboard of the focused view; does nothing unless the context is an Activity.
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        // With no focused view there is no window token to hide from, so nothing happens.
        View focused = ((Activity) context).getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 hide the keyboard however it was shown, not only when it was shown
            // implicitly.
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(EditText editText) {
        // Focus comes first so the input method has a focused view to attach to; SHOW_IMPLICIT
        // makes this a request the system may ignore.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * A null parent or a missing child does nothing.
     */
    public static void removeViewById(ViewGroup parent, int id) {
        if (parent == null) {
            return;
        }
        View child = parent.findViewById(id);
        // findViewById searches the whole subtree, so the parent check limits removal to a direct
        // child; a deeper match with the same id stays.
        if (child != null && child.getParent() == parent) {
            parent.removeView(child);
        }
    }

    public static View inflateView(int layoutId, ViewGroup parent, boolean attachToRoot) {
        // The inflater comes from the parent's context, so parent must not be null; with
        // attachToRoot true the returned view is the parent, not the inflated layout.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    public static int getDeviceWidth(Context context) {
        // Pixels, not dp, of the context's current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; getIdentifier gives 0 when
        // it is not found, and 0 is returned then.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
