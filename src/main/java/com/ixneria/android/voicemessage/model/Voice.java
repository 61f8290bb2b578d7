/*
 * Common getters and setters for Vm and VoiceMessageModel, so either can be handled as one
 * voice-message record.
 */
package com.ixneria.android.voicemessage.model;

interface Voice {

    String getId();
    String getPath();
    String getUploadId();
    String getUrl();
    String getAuth();
    int getLength();
    long getSize();
    void setId(String id);
    void setLength(int length);
    void setSize(long size);
    void setUrl(String url);
    void setUploadId(String uploadId);
}
