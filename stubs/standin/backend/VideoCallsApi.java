// Part of the stand-in for the app's backend: video call rooms (named after their chat) and the tokens to join them.
package standin.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VideoCallsApi {

    public static final String IN_PROGRESS = "in-progress";
    public static final String COMPLETED = "completed";

    /** A room of a chat's members; the caller is the member who created it. */
    public static class Room {
        public String id;
        public String name;
        public String sid;
        public String caller;
        public List<String> participants = new ArrayList<>();
        public String status = IN_PROGRESS;
        public boolean missedCall;
        public long created;
        public long updated;

        JSONObject json() {
            JSONArray members = new JSONArray();
            for (String userId : participants) {
                members.put(Call.obj("user_uuid", userId));
            }
            return Call.obj("room_uuid", id, "room_name", name, "room_sid", sid, "participants", members,
                    "room_status", status, "missed_call", missedCall, "created", created, "updated", updated);
        }
    }

    static void register(Routes routes) {
        routes.post("/v1.0/video_calls/rooms", call -> {
            Backend.User user = call.user();
            Room room = new Room();
            synchronized (call.backend) {
                Backend.Chat chat = chatOf(call, user, call.string("room_name"));
                room.id = Backend.newId();
                room.name = chat.id;
                room.sid = "RM" + UUID.randomUUID().toString().replace("-", "");
                room.caller = user.id;
                room.participants.add(chat.customer);
                room.participants.add(chat.therapist);
                room.created = room.updated = System.currentTimeMillis();
                call.backend.videoCallRooms.put(room.id, room);
            }
            notifyOthers(call, room, user, "video_call_room_created");
            return room.json();
        });
        routes.get("/v1.0/video_calls/rooms/me", call -> {
            Backend.User user = call.user();
            String name = call.query("room_name");
            String status = call.query("room_status");
            JSONArray list = new JSONArray();
            synchronized (call.backend) {
                for (Room room : call.backend.videoCallRooms.values()) {
                    if (room.participants.contains(user.id) && (name == null || name.equals(room.name))
                            && (status == null || status.equals(room.status))) {
                        list.put(room.json());
                    }
                }
            }
            return list;
        });
        routes.get("/v1.0/video_calls/rooms/{id}", call -> {
            synchronized (call.backend) {
                return roomOf(call, call.user()).json();
            }
        });
        routes.patch("/v1.0/video_calls/rooms/{id}", call -> {
            Backend.User user = call.user();
            Room room;
            boolean completed;
            synchronized (call.backend) {
                room = roomOf(call, user);
                String status = call.has("room_status") ? call.string("room_status") : room.status;
                if (!IN_PROGRESS.equals(status) && !COMPLETED.equals(status)) {
                    throw ApiError.badRequest("invalid_room_status", "Invalid room status");
                }
                completed = COMPLETED.equals(status) && !COMPLETED.equals(room.status);
                room.status = status;
                if (call.has("missed_call")) {
                    room.missedCall = call.bool("missed_call");
                }
                room.updated = System.currentTimeMillis();
            }
            if (completed) {
                notifyOthers(call, room, user, "video_call_room_completed");
            }
            return room.json();
        });
        routes.post("/v1.0/video_calls/token", call -> {
            Backend.User user = call.user();
            if (!user.id.equals(call.string("identity"))) {
                throw ApiError.forbidden();
            }
            synchronized (call.backend) {
                chatOf(call, user, call.string("room_name"));
            }
            String token = user.id + ":" + call.string("room_name") + ":" + UUID.randomUUID().toString().replace("-", "");
            return Call.obj("token", token);
        });
    }

    private static Backend.Chat chatOf(Call call, Backend.User user, String chatId) throws ApiError {
        Backend.Chat chat = chatId == null ? null : call.backend.chats.get(chatId);
        if (chat == null) {
            throw ApiError.notFound("Chat");
        }
        if (!chat.has(user.id)) {
            throw ApiError.forbidden();
        }
        return chat;
    }

    private static Room roomOf(Call call, Backend.User user) throws ApiError {
        Room room = call.backend.videoCallRooms.get(call.path("id"));
        if (room == null) {
            throw ApiError.notFound("Room");
        }
        if (!room.participants.contains(user.id)) {
            throw ApiError.forbidden();
        }
        return room;
    }

    private static void notifyOthers(Call call, Room room, Backend.User user, String type) {
        JSONObject data;
        synchronized (call.backend) {
            data = room.json();
        }
        for (String userId : room.participants) {
            if (!userId.equals(user.id)) {
                call.backend.sendRealtime(userId, type, data);
            }
        }
    }
}
