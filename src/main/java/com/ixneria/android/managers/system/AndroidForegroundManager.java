/*
 * Tracks whether the app as a whole is in the foreground by listening to activity resume and pause
 * events, and announces each change both on the default EventBus and to registered callbacks. A
 * pause schedules a background transition one second later, and the next resume cancels it, so
 * moving between screens reports no background. Video call and lock screens are handled
 * separately: a lock screen resume does not count as going foreground unless it follows a video
 * call, a video call screen's pause starts no countdown, and leaving a video call announces
 * foreground again. It also reports a screen that is off as a locked device.
 */
package com.ixneria.android.managers.system;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import com.ixneria.android.core.common.events.AppBackgroundedEvent;
import com.ixneria.android.core.common.events.AppForegroundedEvent;
import com.ixneria.android.ui.locker.view.LockActivity;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AndroidForegroundManager implements ForegroundManager, Application.ActivityLifecycleCallbacks {

    PowerManager powerManager;
    private boolean foregroundState;
    private boolean fromVideoCall;
    private List<ForegroundManagerCallback> callbackList;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object. That
     * thread must have a looper, normally the main thread, and the delayed transitions then run
     * there.
     */
    private Handler handler = new Handler();
    /**
     * Only the most recently scheduled transition is kept here, so that a resume can cancel it.
     */
    private Runnable backgroundTransition;
    /**
     * Delay in milliseconds between a pause and the background report.
     */
    private static final int BACKGROUND_DELAY = 1000;

    public AndroidForegroundManager(Context context) {
        this.callbackList = new ArrayList<>();
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public void addListener(ForegroundManagerCallback callback) {
        callbackList.add(callback);
    }

    @Override
    public void removeListener(ForegroundManagerCallback callback) {
        callbackList.remove(callback);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.v("RESUMING", activity.getClass().getSimpleName());
        // Cancelling first means that a pause followed by a resume within one second leaves
        // foregroundState true and sends no events at all.
        if (backgroundTransition != null) {
            handler.removeCallbacks(backgroundTransition);
            backgroundTransition = null;
        }

        // Coming back from a video call to any other screen re-announces foreground, whatever
        // foregroundState holds.
        if (fromVideoCall && !(activity instanceof VideoCallActivity)) {
            Log.v("Foreground Manager", "back from video call");
            fromVideoCall = false;
            notifyBecameForeground(activity);
        } else if (!foregroundState && !(activity instanceof VideoCallActivity) && !(activity instanceof LockActivity)) {
            Log.v("Foreground Manager", "going foreground");
            foregroundState = true;
            notifyBecameForeground(activity);
        }

        // The flag is set after the checks above, so the call screen's own resume never fires a
        // foreground event. The next resume of a non-call screen clears it.
        if (activity instanceof VideoCallActivity) {
            Log.v("Foreground Manager", "going to video call");
            fromVideoCall = true;
        }
    }

    /**
     * The EventBus post goes out before the callbacks. The plain list is iterated directly, so
     * callbacks must not add or remove listeners while it runs.
     */
    private void notifyBecameForeground(Activity activity) {
        EventBus.getDefault().post(new AppForegroundedEvent());
        for (ForegroundManagerCallback callback : callbackList) {
            callback.onBecameForeground(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The runnable captures the paused activity, which becomes the argument of
        // onBecameBackground if nothing resumes within BACKGROUND_DELAY.
        if (foregroundState && !(activity instanceof VideoCallActivity)) {
            backgroundTransition = () -> {
                Log.v("Foreground Manager", "going background");
                foregroundState = false;
                notifyBecameBackground(activity);
            };
            handler.postDelayed(backgroundTransition, BACKGROUND_DELAY);
        }
    }

    private void notifyBecameBackground(Activity activity) {
        EventBus.getDefault().post(new AppBackgroundedEvent());
        for (ForegroundManagerCallback callback : callbackList) {
            callback.onBecameBackground(activity);
        }

    }

    @Override
    public boolean isDeviceLocked() {
        // A screen that is off counts as locked. isInteractive is used from API 20 and isScreenOn
        // on older versions.
        if (android.os.Build.VERSION.SDK_INT >= 20) { //API 20+
            return !powerManager.isInteractive(); // check if screen is on
        } else { // API 19 and below
            return !powerManager.isScreenOn(); // check if screen is on
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}
}
