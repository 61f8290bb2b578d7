// Stand-in for Twilio Video's CameraCapturer: keeps the camera source in use and switches it.
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CameraCapturer implements VideoCapturer {
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraSource cameraSource;

    /**
     * The context is ignored and nothing is captured, so onFirstFrameAvailable never fires, unlike
     * in Twilio Video.
     */
    public CameraCapturer(Context context, CameraSource cameraSource, Listener listener) {
        this.cameraSource = cameraSource;
        this.listener = listener;
    }

    public CameraSource getCameraSource() {
        return cameraSource;
    }

    public void switchCamera() {
        cameraSource = cameraSource == CameraSource.FRONT_CAMERA ? CameraSource.BACK_CAMERA : CameraSource.FRONT_CAMERA;
        handler.post(listener::onCameraSwitched);
    }

    public enum CameraSource {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    public interface Listener {
        void onFirstFrameAvailable();

        void onCameraSwitched();

        void onError(int errorCode);
    }
}
