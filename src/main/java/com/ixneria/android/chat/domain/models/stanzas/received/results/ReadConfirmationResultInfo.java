/*
 * Plain value for one read confirmation inside a bundle: the confirming event's id, the id of the
 * event that was read, and a creation time. It is not a Stanza and has no type of its own.
 */
package com.ixneria.android.chat.domain.models.stanzas.received.results;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
    Хранит информацию о read confirmation
*/

public class ReadConfirmationResultInfo {

    /**ID event*/
    @SerializedName("eid") @Expose(serialize = false)
    protected String eventId;

    /**ID прочитанного event*/
    @SerializedName("rd_eid") @Expose(serialize = false)
    protected String relatedEventId;

    /**Время создания*/
    @SerializedName("created") @Expose(serialize = false)
    protected long createdAt;

    /*--------------------------------------------------------------------------------------------*/
    public ReadConfirmationResultInfo(long createdAt, String eventId, String relatedEventId){
        // The argument order (createdAt, eventId, relatedEventId) differs from the field order,
        // and both ids are Strings, so swapped ids still compile.
        this.eventId = eventId;
        this.relatedEventId = relatedEventId;
        this.createdAt = createdAt;
    }
    /*--------------------------------------------------------------------------------------------*/

    public long getCreatedAt() {
        return createdAt;
    }

    public String getEventId() {
        return eventId;
    }

    public String getRelatedEventId() {
        return relatedEventId;
    }

}
