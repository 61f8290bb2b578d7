/*
 * Carries a GIF to send, identified by its id together with its pixel dimensions, alongside the
 * chat id and privacy flag from the base class.
 */
package com.ixneria.android.chat.events.sendchatevents;

public class SendGifEvent extends BaseSendChatEvent {

    private final String gifId;
    /**
     * Width and height are stored exactly as given; nothing here checks that they are positive.
     */
    private final int gifWidth;
    private final int gifHeight;

    public SendGifEvent(String chatId, boolean isPrivate, String gifId, int gifWidth, int gifHeight) {
        super(chatId, isPrivate);
        this.gifId = gifId;
        this.gifWidth = gifWidth;
        this.gifHeight = gifHeight;
    }

    public String getGifId() {
        return gifId;
    }

    public int getGifWidth() {
        return gifWidth;
    }

    public int getGifHeight() {
        return gifHeight;
    }
}
