/*
 * Checks that ChatAdapter picks the right view holder class for each kind of chat event and side,
 * and that binding each holder does not throw. A table of cases gives a JSON fragment, whether the
 * event is the user's own, and the expected holder class; the test builds a ChatEvent from each
 * with Gson, hands the whole list to the adapter, then creates and binds a holder at every
 * position in a RecyclerView. The own-or-other side comes only from whether event sets a chat
 * participant.
 */
package com.ixneria.android.ui.chat.adapters;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.chat.viewholders.InfoViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftGifEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftImageEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftPaymentInfoViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftTextEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftUnknownEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.LeftVoicemessageViewHolder;
import com.ixneria.android.ui.chat.viewholders.PaymentInfoViewHolder;
import com.ixneria.android.ui.chat.viewholders.RightGifEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.RightImageEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.RightTextEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.RightUnknownEventViewHolder;
import com.ixneria.android.ui.chat.viewholders.RightVoicemessageViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Each chat event gets the row of its type and side, and binds in it. */
@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest {

    /**
     * Gives a started app, whose context is used for the RecyclerView and whose component supplies
     * the adapter's keychain provider.
     */
    @Rule public final AppRule app = new AppRule();

    @Test
    public void eachEventTypeAndSideGetsItsViewHolder() {
        // Each row is the JSON fragment, whether the event is the user's own, and the holder class
        // expected; etype 15 is chosen by its action, so an empty action gives InfoViewHolder
        // while subscription_request and payment_ok give payment rows.
        Object[][] cases = {
                {"\"etype\":0,\"text\":\"hi\"", true, RightTextEventViewHolder.class},
                {"\"etype\":0,\"text\":\"hi\"", false, LeftTextEventViewHolder.class},
                {"\"etype\":2,\"url\":\"http://127.0.0.1/a.jpg\"", true, RightImageEventViewHolder.class},
                {"\"etype\":2,\"url\":\"http://127.0.0.1/a.jpg\"", false, LeftImageEventViewHolder.class},
                {"\"etype\":13,\"gif_id\":\"calm-1\"", true, RightGifEventViewHolder.class},
                {"\"etype\":13,\"gif_id\":\"calm-1\"", false, LeftGifEventViewHolder.class},
                {"\"etype\":14,\"url\":\"http://127.0.0.1/v.m4a\",\"length\":3000", true, RightVoicemessageViewHolder.class},
                {"\"etype\":14,\"url\":\"http://127.0.0.1/v.m4a\",\"length\":3000", false, LeftVoicemessageViewHolder.class},
                {"\"etype\":9", false, InfoViewHolder.class},
                {"\"etype\":15,\"action\":\"break_start\"", false, InfoViewHolder.class},
                {"\"etype\":15,\"action\":\"\"", true, InfoViewHolder.class},
                {"\"etype\":15,\"action\":\"subscription_request\"", true, LeftPaymentInfoViewHolder.class},
                {"\"etype\":15,\"action\":\"payment_ok\"", false, PaymentInfoViewHolder.class},
                {"\"etype\":3", true, RightUnknownEventViewHolder.class},
                {"\"etype\":77", false, LeftUnknownEventViewHolder.class}};
        List<ChatEvent> events = new ArrayList<>();
        for (Object[] event : cases) {
            // The eid is the list size before adding, so the first case gets 0 and the third gets
            // 2; every event shares the same created value.
            events.add(event("{\"eid\":\"" + events.size() + "\",\"created\":1797000000," + event[0] + "}", (Boolean) event[1]));
        }
        ChatAdapter adapter = new ChatAdapter(app.component().getKeychainProvider());
        adapter.setItems(events);
        RecyclerView parent = new RecyclerView(app.start());
        parent.setLayoutManager(new LinearLayoutManager(app.start()));
        for (int i = 0; i < cases.length; i++) {
            // Each holder is created from the item's view type at its position, so a wrong type at
            // any position fails with that event's fragment in the message.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            assertEquals("event " + cases[i][0], cases[i][2], holder.getClass());
            // Binding each holder checks that the row can show its event without throwing.
            adapter.onBindViewHolder(holder, i);
        }
    }

    private static ChatEvent event(String json, boolean mine) {
        // Only fields marked with Expose are read, so the JSON keys map to the model as the app
        // reads them.
        ChatEvent event = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(json, ChatEvent.class);
        if (!mine) {
            // Events that are not the user's own get a coach participant named Therapist, which
            // makes the adapter draw them on the left; own events keep no participant.
            event.setChatParticipant(new ChatParticipant(ChatParticipant.ChatParticipantRole.COACH, "Therapist"));
        }
        return event;
    }
}
