/*
 * VOICE_MESSAGE event request for an uploaded recording, with its upload id, its file size in
 * "size" and its recording time in "length".
 */
package com.ixneria.android.chat.domain.models.stanzas.requests.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

public class VoicemessageEventRequestStanza extends BaseEventRequestStanza {
    @Expose
    @SerializedName("private")
    private Boolean isPrivate;
    @Expose
    @SerializedName("length")
    private int length;
    @Expose
    @SerializedName("upload_id")
    private String mUploadId;
    @Expose
    @SerializedName("size")
    private long size;



    public VoicemessageEventRequestStanza(String chatId, String uploadId, boolean isPrivate, long filesize, int recordtime){
        super(ChatEvent.ChatEventType.VOICE_MESSAGE, chatId);
        // As with the other Boolean flags, false leaves the field null, so "private" appears only
        // as true.
        if(isPrivate)
            this.isPrivate=true;
        mUploadId=uploadId;
        length=recordtime;
        size=filesize;
    }
}
