/*
 * Carries an uploaded image to send. It refers to the upload by id and holds the byte size, the
 * pixel dimensions and a thumbnail string.
 */
package com.ixneria.android.chat.events.sendchatevents;

public class SendImageEvent extends BaseSendChatEvent {

    private final String uploadId;
    private final long size;
    private final int width;
    private final int height;
    private final String thumbnail;

    /**
     * The argument order differs from the base class: uploadId comes before isPrivate, so swapping
     * chatId and uploadId by mistake still compiles, because both are Strings.
     */
    public SendImageEvent(String chatId, String uploadId, boolean isPrivate, long size, int width, int height, String thumbnail) {
        super(chatId, isPrivate);
        this.uploadId = uploadId;
        this.size = size;
        this.width = width;
        this.height = height;
        this.thumbnail = thumbnail;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
