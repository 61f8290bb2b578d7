/*
 * Immutable row data for one target: a title, a progress value, a progress text and one of three
 * statuses.
 */
package com.ixneria.android.ui.settings.account.viewmodel;

/**
 * One goal row of the targets list: its title, bar progress (0-100), progress text and status.
 */
public class TargetViewModel {

    private final String title;
    /**
     * Stored as given: nothing here clamps it, so callers must keep it within 0-100.
     */
    private final int progress;
    private final String progressText;
    private final Status status;

    public TargetViewModel(String title, int progress, String progressText, Status status) {
        this.title = title;
        this.progress = progress;
        this.progressText = progressText;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }

    public String getProgressText() {
        return progressText;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The only three states a target row can have; how each one is drawn is left to the code that
     * reads the row.
     */
    public enum Status {
        FORWARD, BACKWARD, COMPLETED
    }
}
