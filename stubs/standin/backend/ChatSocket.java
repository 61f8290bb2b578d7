// Part of the stand-in for the app's backend: the chat WebSocket (/chat), JSON stanzas over the chats and events of Backend.
package standin.backend;

import com.koushikdutta.async.http.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each client stanza carries a nonce; the answer is {"type":"result","nonce":..} or {"type":"error",..}.
 * After auth the server sends chat_list and event_list (the events after the client's last_eid of
 * each chat), forwards events and status to the other participant, pings every PING_SECONDS, and
 * answers a second device of the same user by sending 409 to the first one and closing it.
 */
class ChatSocket {

    static final int PING_SECONDS = 60;
    static final int PAGE_SIZE = 50;
    static final long MAX_CLOCK_SKEW_SECONDS = 300;

    private final Backend backend;
    private final List<Conn> conns = new ArrayList<>();

    /** One socket; user and session are set once its auth succeeds. */
    private static class Conn {
        final WebSocket ws;
        final String host;
        Backend.User user;
        String session;

        Conn(WebSocket ws, String host) {
            this.ws = ws;
            this.host = host;
        }
    }

    private ChatSocket(Backend backend) {
        this.backend = backend;
    }

    static void register(Routes routes) {
        ChatSocket socket = new ChatSocket(routes.backend);
        routes.backend.chatSocket = socket;
        // The app asks for protocol "" (an empty Sec-WebSocket-Protocol header), which the server
        // must name to accept the upgrade.
        routes.http.websocket("/chat", "", (ws, request) -> socket.open(ws, request.getHeaders().get("Host")));
    }

    private void open(WebSocket ws, String host) {
        Conn conn = new Conn(ws, host);
        synchronized (this) {
            conns.add(conn);
        }
        ws.setStringCallback(text -> {
            try {
                onStanza(conn, new JSONObject(text));
            } catch (JSONException e) {
                error(conn, 400, "Malformed stanza", null);
            }
        });
        ws.setPingCallback(ws::pong);
        ws.setClosedCallback(e -> closed(conn));
        ping(conn);
    }

    private void ping(Conn conn) {
        conn.ws.getServer().postDelayed(() -> {
            if (conn.ws.isOpen()) {
                conn.ws.ping("");
                ping(conn);
            }
        }, PING_SECONDS * 1000L);
    }

    private void closed(Conn conn) {
        Backend.User user;
        synchronized (this) {
            conns.remove(conn);
            user = conn.user;
            if (user == null || !connsOf(user.id).isEmpty()) {
                return;
            }
        }
        status(user, null, "offline");
    }

    private void onStanza(Conn conn, JSONObject json) {
        String type = json.optString("type");
        String nonce = json.optString("nonce", null);
        if ("auth".equals(type)) {
            auth(conn, json, nonce);
        } else if (conn.user == null) {
            error(conn, 401, "Not authenticated", nonce);
        } else if ("event".equals(type)) {
            event(conn, json, nonce);
        } else if ("read_bundle".equals(type)) {
            readBundle(conn, json, nonce);
        } else if ("status".equals(type)) {
            status(conn.user, json.optString("chat", null), json.optString("status"));
        } else {
            error(conn, 400, "Unsupported stanza: " + type, nonce);
        }
    }

    private void auth(Conn conn, JSONObject json, String nonce) {
        Backend.User user = backend.userForToken(json.optString("signature", null));
        if (user == null || !user.id.equals(json.optString("user"))) {
            error(conn, 401, "Invalid signature", nonce);
            return;
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - json.optLong("time")) > MAX_CLOCK_SKEW_SECONDS) {
            error(conn, 401, "Invalid timestamp", nonce);
            return;
        }
        String session = json.optString("session", null);
        JSONArray lastIds = json.optJSONArray("last_eid");
        Set<String> last = new HashSet<>();
        boolean resync = false;
        synchronized (backend) {
            if (session == null || !session.equals(backend.chatSessions.get(user.id))) {
                session = Backend.newId();
                backend.chatSessions.put(user.id, session);
            }
            for (int i = 0; lastIds != null && i < lastIds.length(); i++) {
                last.add(lastIds.optString(i));
                resync |= backend.chatEvent(lastIds.optString(i)) == null;
            }
        }
        List<Conn> others;
        synchronized (this) {
            others = connsOf(user.id);
            for (Conn other : others) {
                other.user = null;
            }
            conn.user = user;
            conn.session = session;
        }
        for (Conn other : others) {
            if (!session.equals(other.session)) {
                error(other, 409, "Connected from another device", null);
            }
            other.ws.getServer().postDelayed(other.ws::close, 100);
        }
        send(conn, Call.obj("type", "result", "nonce", nonce, "session", session, "ping", PING_SECONDS,
                "resync", resync));
        JSONArray chats = new JSONArray();
        List<JSONObject> events = new ArrayList<>();
        synchronized (backend) {
            for (Backend.Chat chat : backend.chatsOf(user.id)) {
                chats.put(chatJson(chat, user));
                long after = 0;
                for (Backend.ChatEvent event : backend.chatEvents) {
                    if (event.chat.equals(chat.id) && last.contains(String.valueOf(event.id))) {
                        after = Math.max(after, event.id);
                    }
                }
                for (Backend.ChatEvent event : backend.chatEvents) {
                    if (event.chat.equals(chat.id) && event.id > after) {
                        events.add(event.json());
                    }
                }
            }
        }
        events.sort((a, b) -> Long.compare(Long.parseLong(a.optString("eid")), Long.parseLong(b.optString("eid"))));
        send(conn, Call.obj("type", "chat_list", "state", user.status, "role", role(user), "chats", chats));
        for (int from = 0; from == 0 || from < events.size(); from += PAGE_SIZE) {
            List<JSONObject> page = events.subList(from, Math.min(events.size(), from + PAGE_SIZE));
            send(conn, Call.obj("type", "event_list", "events", new JSONArray(page),
                    "last", from + PAGE_SIZE >= events.size()));
        }
        status(user, null, "online");
    }

    private void event(Conn conn, JSONObject json, String nonce) {
        Backend.Chat chat = chat(conn, json.optString("chat"));
        if (chat == null) {
            error(conn, 404, "Chat not found", nonce);
            return;
        }
        int etype = json.optInt("etype", -1);
        if (etype == 1) {
            String rdEid = json.optString("rd_eid");
            int code = readError(conn, chat, rdEid);
            if (code != 0) {
                error(conn, code, code == 404 ? "Event not found" : "Own event", nonce);
                return;
            }
            Backend.ChatEvent read = read(conn, chat, rdEid);
            send(conn, Call.obj("type", "result", "nonce", nonce, "eid", String.valueOf(read.id), "created", read.created));
            return;
        }
        JSONObject fields = new JSONObject();
        for (String name : new String[]{"text", "upload_id", "thumbnail", "size", "width", "height", "length", "gif_id", "private"}) {
            if (json.has(name)) {
                Call.put(fields, name, json.opt(name));
            }
        }
        String problem = null;
        if (etype == 0) {
            problem = json.optString("text").isEmpty() ? "Empty text" : null;
        } else if (etype == 2 || etype == 14) {
            synchronized (backend) {
                Backend.Upload upload = backend.uploads.get(json.optString("upload_id"));
                if (upload == null || upload.data == null || !upload.userId.equals(conn.user.id)) {
                    problem = "Unknown upload";
                } else {
                    Call.put(fields, "url", "http://" + conn.host + "/chat/files/" + upload.id);
                }
            }
        } else if (etype == 13) {
            problem = json.optString("gif_id").isEmpty() ? "Empty gif_id" : null;
        } else {
            problem = "Unsupported event type";
        }
        if (problem != null) {
            error(conn, 400, problem, nonce);
            return;
        }
        Backend.ChatEvent event = backend.addChatEvent(chat, conn.user.id, etype, fields);
        send(conn, Call.obj("type", "result", "nonce", nonce, "eid", String.valueOf(event.id), "created", event.created,
                "url", fields.opt("url")));
        forward(chat, event);
    }

    private void readBundle(Conn conn, JSONObject json, String nonce) {
        Backend.Chat chat = chat(conn, json.optString("chat"));
        JSONArray ids = json.optJSONArray("rd_eids");
        if (chat == null || ids == null) {
            error(conn, 404, "Chat not found", nonce);
            return;
        }
        JSONArray results = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            if (readError(conn, chat, ids.optString(i)) == 0) {
                Backend.ChatEvent read = read(conn, chat, ids.optString(i));
                results.put(Call.obj("eid", String.valueOf(read.id), "rd_eid", ids.optString(i), "created", read.created));
            }
        }
        send(conn, Call.obj("type", "result", "nonce", nonce, "events", results));
    }

    /** 404 for an event not in this chat, 403 for the reader's own event, else 0. */
    private int readError(Conn conn, Backend.Chat chat, String rdEid) {
        Backend.ChatEvent target = backend.chatEvent(rdEid);
        if (target == null || !target.chat.equals(chat.id) || target.etype == 1) {
            return 404;
        }
        return target.user.equals(conn.user.id) ? 403 : 0;
    }

    /** The reader's confirmation of an event, stored and forwarded the first time only. */
    private Backend.ChatEvent read(Conn conn, Backend.Chat chat, String rdEid) {
        Backend.ChatEvent read;
        synchronized (backend) {
            read = backend.readOf(conn.user.id, rdEid);
            if (read != null) {
                return read;
            }
            read = backend.addChatEvent(chat, conn.user.id, 1, Call.obj("rd_eid", rdEid));
        }
        forward(chat, read);
        return read;
    }

    /** Tells the user's partners (in one chat, or in all the user's chats) the user's status. */
    private void status(Backend.User user, String chatId, String status) {
        for (Backend.Chat chat : backend.chatsOf(user.id)) {
            if (chatId == null || chatId.equals(chat.id)) {
                JSONObject stanza = Call.obj("type", "status", "chat", chat.id, "user", user.id, "status", status,
                        "active", System.currentTimeMillis() / 1000);
                send(user.id.equals(chat.customer) ? chat.therapist : chat.customer, stanza);
            }
        }
    }

    private void forward(Backend.Chat chat, Backend.ChatEvent event) {
        JSONObject stanza = event.json();
        Call.put(stanza, "type", "event");
        send(event.user.equals(chat.customer) ? chat.therapist : chat.customer, stanza);
    }

    private Backend.Chat chat(Conn conn, String chatId) {
        synchronized (backend) {
            Backend.Chat chat = backend.chats.get(chatId);
            return chat != null && chat.has(conn.user.id) ? chat : null;
        }
    }

    /** The chat as the viewer gets it: the viewer's role, the other participant in "part". */
    private JSONObject chatJson(Backend.Chat chat, Backend.User viewer) {
        Backend.User other = backend.user(viewer.id.equals(chat.customer) ? chat.therapist : chat.customer);
        Backend.User customer = backend.user(chat.customer);
        JSONArray part = new JSONArray();
        if (other != null) {
            part.put(Call.obj("user", other.id, "left", false, "role", role(other), "state", other.status, "caps", 63,
                    "name", other.username, "ietag", String.valueOf(other.updated)));
        }
        return Call.obj("chat", chat.id, "created", chat.created, "left", false, "ctype", 0, "role", role(viewer),
                "state", customer != null ? customer.status : null, "part", part);
    }

    private static int role(Backend.User user) {
        return Backend.THERAPIST.equals(user.role) ? 1 : 0;
    }

    private void error(Conn conn, int code, String description, String nonce) {
        send(conn, Call.obj("type", "error", "error_code", code, "error_desc", description, "nonce", nonce));
    }

    /** Tells both users of a new chat about it with a "chat" stanza. */
    void opened(Backend.Chat chat) {
        for (String userId : new String[]{chat.customer, chat.therapist}) {
            Backend.User user = backend.user(userId);
            if (user != null) {
                JSONObject stanza = chatJson(chat, user);
                Call.put(stanza, "type", "chat");
                send(userId, stanza);
            }
        }
    }

    /** Closes the user's connections from the server side, as a lost network would. */
    void drop(String userId) {
        List<Conn> targets;
        synchronized (this) {
            targets = connsOf(userId);
        }
        for (Conn conn : targets) {
            conn.ws.getServer().post(conn.ws::close);
        }
    }

    void send(String userId, JSONObject stanza) {
        List<Conn> targets;
        synchronized (this) {
            targets = connsOf(userId);
        }
        for (Conn conn : targets) {
            send(conn, stanza);
        }
    }

    /** Writes go through the server's reactor, in the order they are asked for. */
    private void send(Conn conn, JSONObject stanza) {
        String text = stanza.toString();
        conn.ws.getServer().post(() -> {
            if (conn.ws.isOpen()) {
                conn.ws.send(text);
            }
        });
    }

    /** Authenticated connections of the user; the caller holds this object's lock. */
    private List<Conn> connsOf(String userId) {
        List<Conn> list = new ArrayList<>();
        for (Conn conn : conns) {
            if (conn.user != null && conn.user.id.equals(userId)) {
                list.add(conn);
            }
        }
        return list;
    }
}
