/*
 * Declares the view contract for uploading chat content from the camera, the gallery or a recorded
 * File, reporting through finishOK with a Bundle or through finishKO.
 */
package com.ixneria.android.ui.chat.views.chats;

import android.os.Bundle;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

import java.io.File;

public interface ChatUploadContentView extends BaseView {
    void uploadImageFromCamera();

    void uploadImageFromGallery();

    void uploadVoicemessage(File recordedFile);

    void finishOK(Bundle bundle);

    void finishKO();

    void showLoading();

    void hideLoading();
}
