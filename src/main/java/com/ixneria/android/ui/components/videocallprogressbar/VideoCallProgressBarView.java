/*
 * Operations the presenter uses to drive the video call bar and its chronometer.
 */
package com.ixneria.android.ui.components.videocallprogressbar;

public interface VideoCallProgressBarView {
    void show();

    void hide();

    void startChrono(long base);

    void stopChrono();

    void hideChrono();

    void showChrono();

    void dontShowbar();
}
