/*
 * RESULT reply confirming a single read: the id and creation time of the confirmation event, read
 * from JSON only, plus the inherited nonce. The bundle variant carries many of these.
 */
package com.ixneria.android.chat.domain.models.stanzas.received.results;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
    Представляет result для read confirmation
 */

public class ReadConfirmationResultStanza extends BaseResultStanza {

    public ReadConfirmationResultStanza() {
        super();
    }

    /*------------------------------*/
    /**ID эвента*/
    @SerializedName("eid") @Expose(serialize = false)
    protected String eventId;
    /**Время создания эвента*/
    @SerializedName("created") @Expose(serialize = false)
    protected long createdAt;
    /*------------------------------*/

    public String getEventId() {
        return eventId;
    }

    public long getCreatedAt() {
        // 0 when the JSON has no "created" key.
        return createdAt;
    }

}
