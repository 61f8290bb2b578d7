/*
 * Checks that ChatsComparator puts the chat with the latest activity first. A chat without a last
 * event counts from its creation time. Chats are parsed from minimal JSON, and a last event with a
 * set visible time is attached only when one is given.
 */
package com.ixneria.android.chat.comparators;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chat list's order: the latest activity first, a chat without events counting from its creation. */
@RunWith(RobolectricTestRunner.class)
public class ChatsComparatorTest {

    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    @Test
    public void theMostRecentlyActiveChatComesFirst() {
        Chat old = chat("old", 1000, 2000L);
        Chat newest = chat("newest", 1000, 5000L);
        Chat createdLate = chat("createdLate", 3000, null);
        List<Chat> chats = new ArrayList<>(Arrays.asList(old, createdLate, newest));
        chats.sort(new ChatsComparator());
        // Sort keys: newest 5000 from its event, createdLate 3000 from creation, old 2000 from its
        // event. Both chats with events were created at 1000, so creation alone could not order
        // them.
        assertEquals(Arrays.asList(newest, createdLate, old), chats);
    }

    private Chat chat(String id, long created, Long lastEventSeen) {
        Chat chat = gson.fromJson("{\"chat\":\"" + id + "\",\"created\":" + created + "}", Chat.class);
        if (lastEventSeen != null) {
            // A bare event; its visible time is set after parsing.
            ChatEvent last = gson.fromJson("{\"eid\":\"1\",\"etype\":0}", ChatEvent.class);
            last.setVisibleTime(lastEventSeen);
            chat.setLastEvent(last);
        }
        return chat;
    }
}
