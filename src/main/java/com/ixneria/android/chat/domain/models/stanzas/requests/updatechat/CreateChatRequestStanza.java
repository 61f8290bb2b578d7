/*
 * Builds the outgoing request that creates a new chat from a chat type and the profile ids of its
 * members. The constructor sets the required fields and the callback. Title, thumbnail and upload
 * id are optional and are set afterwards through setters. Each field is written by Gson under its
 * short key.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests.updatechat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.BaseRequestStanza;

import java.util.Arrays;
import java.util.List;

public class CreateChatRequestStanza extends BaseRequestStanza {

    @Expose(deserialize = false)
    @SerializedName("ctype")
    private int chatType;
    @Expose(deserialize = false)
    @SerializedName("users")
    private List<String> profilesIds;
    @Expose(deserialize = false)
    @SerializedName("title")
    private String title;
    @Expose(deserialize = false)
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose(deserialize = false)
    @SerializedName("upload_id")
    private String uploadId;

    public CreateChatRequestStanza(Chat.ChatType chatType, BaseRequestStanza.RequestStanzaCallback requestStanzaCallback, String... profilesIds) {
        super(Stanza.Type.NEW_CHAT);
        // The chat type is sent as its ordinal, so reordering the Chat.ChatType constants changes
        // the integer on the wire.
        this.chatType = chatType.ordinal();
        // Arrays.asList wraps the varargs array in a fixed-size list; calling with no ids yields
        // an empty "users" list.
        this.profilesIds = Arrays.asList(profilesIds);
        this.requestStanzaCallback = requestStanzaCallback;
    }

    /**
     * Title, thumbnail and upload id stay null unless set, and Gson's default settings omit null
     * fields from the output.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
