// Stand-in for Twilio Video's VideoView: a view a video track renders into (no frames are drawn here).
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View implements VideoRenderer {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }
}
