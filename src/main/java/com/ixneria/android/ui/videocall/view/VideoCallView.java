/*
 * Lists the operations that can be asked of the video call screen: title and subtitle text, local
 * and remote mute indicators, outgoing and ongoing call layouts, avatars built from an image URL
 * or from text with a color, local video mirroring, camera-rotation state, permission requests and
 * the call timer.
 */
package com.ixneria.android.ui.videocall.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface VideoCallView extends BaseView {
    void setVideoCallTitle(String title);

    void setVideoCallSubtitle(String subtitle);

    void showLocalVideoMuted(boolean isMute);

    void showLocalAudioMuted(boolean isMute);

    void initRender();

    void requestVideoCallPermissions();

    void hidePermissionsDialog();

    void startChronometer(long baseMs);

    /**
     * Each remote mute indicator has separate calls to set its text, show it and hide it, so the
     * text can be set before it is shown.
     */
    void setRemoteAudioMutedMessage(String remoteAudioMutedString);

    void setRemoteVideoMutedMessage(String remoteVideoMutedString);

    void hideRemoteVideoMute();

    void hideRemoteAudioMute();

    void showRemoteVideoMuted();

    void showRemoteAudioMuted();

    void showRotateCameraButtonActivated(boolean active);

    void showCallAsOutgoing();

    void showCallAsOngoing();

    void setupLocalImageAvatar(String url);

    void setupLocalTextAvatar(String text, int avatarColor);

    void setupRemoteImageAvatar(String url);

    void setupRemoteTextAvatar(String text, int avatarColor);

    void mirrorLocalVideo(boolean mirror);

    void showCallerAvatar(String url);
}
