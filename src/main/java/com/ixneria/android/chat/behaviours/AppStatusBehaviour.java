package com.ixneria.android.chat.behaviours;

import com.ixneria.android.chat.domain.handlers.PausedAppHandler;
import com.ixneria.android.chat.events.AppStatusChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns activity resume/pause calls into app-level FOREGROUND and BACKGROUND events, each posted
 * only when the state actually changes.
 */
public class AppStatusBehaviour {

    private boolean isAppInForeground;

    private boolean isAppResumed;

    /**
     *  Runnable can be canceled in onResumed
     *  Useful to skip the temporal minimization when we change activities
     */
    private final Runnable pausedAppRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked when the runnable runs, so a resume that came after onPaused stops the
            // BACKGROUND event.
            if (!isAppResumed) {
                setAppInBackground();
            }
        }
    };

    private final PausedAppHandler pausedAppHandler = new PausedAppHandler(pausedAppRunnable);

    // Setup the foreground status
    private synchronized void setAppInForeground() {
        // Repeated calls post nothing, so subscribers see one event per transition.
        if (isAppInForeground) {
            return;
        }

        isAppInForeground = true;

        // Cancel the background process
        pausedAppHandler.cancel();

        EventBus.getDefault().post(
                new AppStatusChangedEvent(
                        AppStatusChangedEvent.Status.FOREGROUND
                )
        );
    }

    // Setup the background status
    private synchronized void setAppInBackground() {
        if (!isAppInForeground) {
            return;
        }

        isAppInForeground = false;

        EventBus.getDefault().post(
                new AppStatusChangedEvent(
                        AppStatusChangedEvent.Status.BACKGROUND
                )
        );
    }

    /**
     * When the app is resumed
     */
    public void onResumed() {
        // Set before the early return so a pending pausedAppRunnable sees the resume even while
        // the app is still in foreground.
        isAppResumed = true;

        // Prevent when the user change activities
        if (isAppInForeground) {
            return;
        }

        setAppInForeground();
    }

    /**
     * When the app its paused
     */
    public void onPaused() {
        // Cleared before arming the handler, so the runnable only goes to background if no resume
        // follows.
        isAppResumed = false;

        pausedAppHandler.setup();
    }

}
