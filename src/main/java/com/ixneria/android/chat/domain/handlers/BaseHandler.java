/*
 * Schedules a stored Runnable on the main thread after a delay. Subclasses supply the default
 * delay, and each setup call first cancels any post still pending from this instance.
 */
package com.ixneria.android.chat.domain.handlers;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseHandler {

    /**
     * Null until setup posts and again after cancel, so cancel can tell whether a post is pending.
     */
    private Handler handler;
    private final Runnable runnable;

    protected abstract long getDefaultTimeout();

    public BaseHandler(Runnable runnable) {
        this.runnable = runnable;
    }

    public void cancel() {
        if (handler == null) return;

        handler.removeCallbacks(runnable);
        handler = null;
    }

    public void setup() {
        setup(getDefaultTimeout());
    }

    public void setup(long timeout) {
        if(runnable == null) return;

        // Removing the earlier post first means repeated setup calls restart the countdown rather
        // than queueing a second run.
        cancel();

        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, timeout);
    }

}
