// Stand-in for Twilio Video's Camera2Capturer: keeps the camera id in use and switches it.
package com.twilio.video;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

public class Camera2Capturer implements VideoCapturer {
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String cameraId;

    /**
     * The context is ignored and no frames are ever captured, so onFirstFrameAvailable never
     * fires, unlike Twilio Video, whose capturer reports its first captured frame.
     */
    public Camera2Capturer(Context context, String cameraId, Listener listener) {
        this.cameraId = cameraId;
        this.listener = listener;
    }

    /** True when the device has cameras and none of them is a legacy (camera1-only) one. */
    public static boolean isSupported(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = cameraManager.getCameraIdList();
            for (String id : ids) {
                Integer level = cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    return false;
                }
            }
            return ids.length > 0;
        } catch (CameraAccessException | RuntimeException e) {
            return false;
        }
    }

    public String getCameraId() {
        return cameraId;
    }

    public void switchCamera(String newCameraId) {
        if (newCameraId == null) {
            handler.post(() -> listener.onError(new Exception("No camera to switch to")));
            return;
        }
        cameraId = newCameraId;
        handler.post(() -> listener.onCameraSwitched(newCameraId));
    }

    public static class Exception extends java.lang.Exception {
        Exception(String message) {
            super(message);
        }
    }

    public interface Listener {
        void onFirstFrameAvailable();

        void onCameraSwitched(String newCameraId);

        void onError(Camera2Capturer.Exception camera2CapturerException);
    }
}
