package com.ixneria.android.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixneria.android.App;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.chat.activities.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void customer() throws Exception {
        run(app.customer);
    }

    @Test
    public void therapist() throws Exception {
        run(app.therapist);
    }

    private void run(standin.backend.Backend.User user) throws Exception {
        standin.backend.Backend.Chat chat = app.server.backend.chatsOf(app.customer.id).get(0);
        app.server.backend.addChatEvent(chat, app.therapist.id, 0, new org.json.JSONObject().put("text", "Hello from therapist"));
        app.server.backend.addChatEvent(chat, app.customer.id, 0, new org.json.JSONObject().put("text", "Hi back"));
        app.server.backend.addChatEvent(chat, app.therapist.id, 15, new org.json.JSONObject().put("action", "subscription_request"));
        app.server.backend.addChatEvent(chat, app.therapist.id, 15, new org.json.JSONObject().put("action", "payment_ok"));
        app.server.backend.addChatEvent(chat, app.therapist.id, 9, new org.json.JSONObject());
        app.server.backend.addChatEvent(chat, app.therapist.id, 13, new org.json.JSONObject().put("gif_id", "abc"));
        app.server.backend.addChatEvent(chat, app.therapist.id, 77, new org.json.JSONObject());
        app.signIn(user);
        App started = app.start();
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class,
                new Intent(started, ChatActivity.class)).setup();
        long end = System.currentTimeMillis() + 6000;
        app.waitUntil(() -> System.currentTimeMillis() > end);
        dump(c.get().getWindow().getDecorView(), "");
        System.out.println("NEXT " + org.robolectric.Shadows.shadowOf(c.get()).getNextStartedActivity());
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? safe(v) : "";
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.isShown() ? "" : " (hidden)") + t);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
        }
    }

    static String safe(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }
}
