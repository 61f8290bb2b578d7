/*
 * IMAGE event request that describes an uploaded image by its upload id, thumbnail, byte size and
 * dimensions, plus a private flag.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

public class ImageEventRequestStanza extends BaseEventRequestStanza{

    @Expose
    @SerializedName("upload_id")
    private String uploadId;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("size")
    private long size;
    @Expose
    @SerializedName("width")
    private int width;
    @Expose
    @SerializedName("height")
    private int height;
    /**
     * This is a primitive boolean, unlike the Boolean flags in the other event requests, so
     * "private" is always sent, false included.
     */
    @Expose
    @SerializedName("private")
    private boolean isPrivate;
    /**
     * Neither constructor sets this, so it is sent as 0.
     */
    @Expose
    @SerializedName("length")
    private int videoDuration;

    /**
     * Leaves chatId null and every number zero; fields get values only when set elsewhere, such as
     * by Gson parsing, since they are exposed both ways.
     */
    public ImageEventRequestStanza() {
        super(ChatEvent.ChatEventType.IMAGE);
    }

    public ImageEventRequestStanza(String chatId, String uploadId, String thumbnail, long size, int width, int height, boolean isPrivate) {
        super(ChatEvent.ChatEventType.IMAGE, chatId);
        this.uploadId = uploadId;
        this.thumbnail = thumbnail;
        this.size = size;
        this.width = width;
        this.height = height;
        this.isPrivate = isPrivate;
    }

}
