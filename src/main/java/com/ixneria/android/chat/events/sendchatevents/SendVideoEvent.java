/*
 * Carries an uploaded video to send: its upload id, byte size, duration and thumbnail.
 */
package com.ixneria.android.chat.events.sendchatevents;

public class SendVideoEvent extends BaseSendChatEvent {

    private final String uploadId;
    private final long size;
    private final int duration;
    private final String thumbnail;

    /**
     * As in SendImageEvent, uploadId comes before isPrivate, and both it and chatId are Strings
     * that the compiler will not tell apart.
     */
    public SendVideoEvent(String chatId, String uploadId, boolean isPrivate, long size, int duration, String thumbnail) {
        super(chatId, isPrivate);
        this.uploadId = uploadId;
        this.size = size;
        this.duration = duration;
        this.thumbnail = thumbnail;
    }
}
