/*
 * Contract for checking the audio permission, handling touches on the record control and showing
 * or hiding the recording panel.
 */
package com.ixneria.android.voicemessage.mvp.presenters;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface VoicemessagePresenter {
    boolean checkMarshallowPermissions(Fragment fragment);

    boolean onTouch(View view, MotionEvent event);

    void showVoicemessage();

    void hideVoicemessage();

}
