/*
 * Request that confirms several read events of one chat in a single READ_BUNDLE stanza, sent as
 * the "chat" id plus the "rd_eids" list.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;

import java.util.List;

public class ReadConfirmationBundleRequestStanza extends BaseRequestStanza {

    /**
     * This class does not apply the limit itself; the constructor accepts a list of any length.
     */
    public final static int LIMIT_EVENTS_PER_STANZA = 100;
    @SerializedName("chat")
    @Expose(deserialize = false)
    private String chatId;

    @SerializedName("rd_eids")
    @Expose(deserialize = false)
    private List<String> readEventIds;

    public ReadConfirmationBundleRequestStanza(String chatId, List<String> relatedEventId) {
        super(Stanza.Type.READ_BUNDLE);
        this.chatId = chatId;
        // The caller's list is stored by reference, so later changes to it appear in the stanza.
        this.readEventIds = relatedEventId;
    }

    public String getChatId() {
        return chatId;
    }

    public String[] getRelatedEventIds() {
        // A null or empty list yields an empty array; otherwise the array holds the ids in list
        // order.
        if (readEventIds == null || readEventIds.size() == 0) return new String[0];
        return readEventIds.toArray(new String[readEventIds.size()]);
    }

}
