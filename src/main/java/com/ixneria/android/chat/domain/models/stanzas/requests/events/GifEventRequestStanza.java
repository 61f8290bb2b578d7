/*
 * GIF event request that carries the gif id, its width and height, and an optional private flag.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

public class GifEventRequestStanza extends BaseEventRequestStanza{
    @Expose
    @SerializedName("gif_id")
    private String gifId;
    @Expose
    @SerializedName("width")
    private int width;
    @Expose
    @SerializedName("height")
    private int height;
    @Expose
    @SerializedName("private")
    private Boolean isPrivate;

    public GifEventRequestStanza(String chatId, String gifId, int width, int height, boolean isPrivate){
        super(ChatEvent.ChatEventType.GIF, chatId);
        this.gifId=gifId;
        this.width=width;
        this.height=height;
        // isPrivate stays null when false, so Gson by default omits "private"; only private GIFs
        // send "private": true.
        if(isPrivate)
            this.isPrivate=true;
    }
}
