/*
 * Incoming EVENTS_LIST message holding a batch of ChatEvent objects and a flag for whether it is
 * the last batch. Both are read from JSON only.
 */
package com.ixneria.android.chat.domain.models.stanzas.received;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;

import java.util.LinkedList;

/*
    Описывает message типа EventsListStanza
 */

public class EventsListStanza extends Stanza {

    /**
     * False when the JSON has no "last" key, as a primitive boolean defaults to false.
     */
    @SerializedName("last") @Expose(serialize = false)
    protected boolean isLast;

    @SerializedName("events") @Expose(serialize = false)
    protected LinkedList<ChatEvent> events;

    public EventsListStanza() {
        super(Type.EVENTS_LIST);
    }

    public LinkedList<ChatEvent> getEvents() {
        return events;
    }

    public boolean isLast() {
        return isLast;
    }

}
