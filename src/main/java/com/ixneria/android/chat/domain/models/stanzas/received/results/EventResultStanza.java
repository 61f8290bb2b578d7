/*
 * RESULT reply describing a logged event: its id, its creation time and a URL, read from JSON
 * only, plus the nonce from BaseResultStanza.
 */
package com.ixneria.android.chat.domain.models.stanzas.received.results;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
    Представляет result для лог эвентов
 */

public class EventResultStanza extends BaseResultStanza {

    public EventResultStanza() {
        super();
    }

    /*------------------------------*/
    /**ID эвента*/
    @SerializedName("eid") @Expose(serialize = false)
    private String eventId;
    /**Время создания эвента*/
    @SerializedName("created") @Expose(serialize = false)
    protected long createdAt;
    /**URL*/
    @SerializedName("url") @Expose(serialize = false)
    private String url;
    /*------------------------------*/

    public String getEventId() {
        return eventId;
    }

    public long getCreatedAt() {
        // Primitive long, so it is 0 when the JSON has no "created" key.
        return createdAt;
    }

    public String getUrl() {
        // Null when the JSON has no "url" key.
        return url;
    }
}
