/*
 * Callbacks that report an upload's start, its progress as an integer percentage, its completion,
 * or its failure with an error type.
 */
package com.ixneria.android.chat.interfaces;

import com.ixneria.android.chat.behaviours.uploadcontent.ChatUploadContentBehaviour;

public interface UploadContentListener {

    void onStartUploading();

    void onUploadingProgress(int percentage);

    void onUploadingCompleted();

    void onUploadingError(ChatUploadContentBehaviour.UploadErrorType type);
}
