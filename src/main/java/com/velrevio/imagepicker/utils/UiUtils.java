/*
 * Groups view helpers: status bar colouring, colour lookup by API level, image loading through
 * Glide with placeholder and error drawables, and screen size lookup. The screen width and height
 * are cached in static fields after their first successful read.
 */
package com.velrevio.imagepicker.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.velrevio.imagepicker.R;
import com.bumptech.glide.Glide;

public class UiUtils {

    /**
     * 0 means not yet read; once set, the value is kept for the life of the process and is not
     * refreshed when the screen rotates.
     */
    private static int mDeviceWidth = 0, mDeviceHeight = 0;

    public static void changeStatusBarColor(AppCompatActivity activity, int color) {
        // Window.setStatusBarColor only exists from Lollipop on, so older devices keep their
        // default bar.
        if(!CommonUtils.isLollipopOrGreater() || activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // The window must draw the system bar background, and the translucent status flag must be
        // off, for the colour set below to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public static int getColor(Context context, int colorId) {
        if(CommonUtils.isMarshmallowOrGreater()) {
            // The theme-aware getColor overload exists from API 23 on; older devices use the
            // ContextCompat lookup.
            return context.getResources().getColor(colorId, context.getTheme());
        }
        return ContextCompat.getColor(context, colorId);
    }

    public static void showImage(ImageView target, String url) {
        if(target == null) {
            return;
        }
        // A null url shows the error drawable at once, without starting a Glide request.
        if(url == null) {
            target.setImageResource(R.drawable.picker_error);
            return;
        }

        // Shows picker_loading while loading and picker_error on failure. dontTransform keeps
        // Glide from cropping or scaling the bitmap, and the result fades in.
        Glide.with(target.getContext())
                .load(url)
                .placeholder(R.drawable.picker_loading)
                .error(R.drawable.picker_error)
                .dontTransform()
                .animate(android.R.anim.fade_in)
                .into(target);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        if(context == null) {
            return null;
        }
        return context.getResources().getDisplayMetrics();
    }

    public static int getDeviceWidth(Context context) {
        // A null context leaves the field at 0, so a later call tries again.
        if(mDeviceWidth == 0) {
            DisplayMetrics metrics = UiUtils.getDisplayMetrics(context);
            if(metrics != null) {
                mDeviceWidth = metrics.widthPixels;
            }
        }
        return mDeviceWidth;
    }

    public static int getDeviceHeight(Context context) {
        // Cached like the width, keeping the first height read.
        if(mDeviceHeight == 0) {
            DisplayMetrics metrics = UiUtils.getDisplayMetrics(context);
            if(metrics != null) {
                mDeviceHeight = metrics.heightPixels;
            }
        }
        return mDeviceHeight;
    }

}
