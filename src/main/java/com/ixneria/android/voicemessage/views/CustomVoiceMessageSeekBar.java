/*
 * An AppCompat seek bar with no behavior of its own, whose three constructors pass straight to the
 * parent so it can be built in code or from XML.
 */
package com.ixneria.android.voicemessage.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class CustomVoiceMessageSeekBar extends AppCompatSeekBar {

    public CustomVoiceMessageSeekBar(Context context) {
        super(context);
    }

    public CustomVoiceMessageSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVoiceMessageSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
