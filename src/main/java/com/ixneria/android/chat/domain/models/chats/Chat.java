/*
 * Stores a chat parsed from JSON in Realm, together with local fields for seen state and the last
 * event. The chat's own role decides which participant serves as its counterpart and title.
 * Activity time comes from the last event if one is set, otherwise from the creation time. The
 * unseen-event count is queried from Realm on first use and then cached in a field Realm does not
 * persist.
 */
package com.ixneria.android.chat.domain.models.chats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.datasources.database.DatabaseClient;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant.ChatParticipantRole;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.util.concurrent.TimeUnit;

public class Chat extends RealmObject {

    @Expose
    @SerializedName("chat")
    private String id;

    @Expose
    @SerializedName("created")
    private long createdAt;

    @Expose
    @SerializedName("left")
    private boolean isLeft;

    /**
     * Stored as a raw int and decoded by getType, which gives null for values with no matching
     * constant.
     */
    @Expose
    @SerializedName("ctype")
    private int type;

    /**
     * Raw role number for the local user in this chat; getRole decodes it and gives null when
     * nothing matches.
     */
    @Expose
    @SerializedName("role")
    private int role;

    @Expose
    @SerializedName("state")
    private String state;

    /**
     * Local only and not read from JSON; starts false.
     */
    private boolean isSeen;

    /**
     * Set to -1 in the constructor so that, before anything is seen, every event id above -1
     * counts as unseen.
     */
    private long lastSeenEventPk;

    @Expose
    @SerializedName("part")
    private RealmList<ChatParticipant> participants;

    /**
     * Not read from JSON; set locally and used for activity time.
     */
    private ChatEvent lastEvent;

    // Cached count, -1 until computed
    @Ignore
    private long numberOfNonSeenEvents;

    public Chat() {
        super();
        lastSeenEventPk = -1;
        numberOfNonSeenEvents = -1;
    }

    public enum ChatType {
        @SerializedName("0") CHAT(0);

        private final int value;

        ChatType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Gives null for an int with no matching constant.
         */
        public static ChatType getByValue(int value) {
            for (ChatType type : values())
                if (type != null && type.getValue() == value) {
                    return type;
                }

            return null;
        }
    }

    public String getId() {
        return id;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public RealmList<ChatParticipant> getParticipants() {
        return participants;
    }

    public void setLastEvent(ChatEvent chatEvent) {
        this.lastEvent = chatEvent;
    }

    public ChatEvent getLastEvent() {
        return lastEvent;
    }

    public String getState() {
        return state;
    }

    /**
     * Null only when getParticipant finds no client in a coach or therapist chat.
     */
    public String getTitle() {
        ChatParticipant chatParticipant = getParticipant();
        return chatParticipant != null ? chatParticipant.getName() : null;
    }

    public ChatParticipant getParticipant() {
        ChatParticipant chatParticipant;

        // In a coach or therapist chat the counterpart is the first client, whether or not they
        // have left, and may be null. Any other role, including an unknown one, looks for an
        // active therapist, then an active coach, and otherwise returns a new placeholder coach.
        if (getRole() == ChatParticipantRole.COACH || getRole() == ChatParticipantRole.THERAPIST) {
            chatParticipant = getParticipantByRole(ChatParticipantRole.CLIENT);
        } else {
            chatParticipant = getParticipantByRoleAndLeftStatus(ChatParticipantRole.THERAPIST, false);

            if (chatParticipant != null) {
                return chatParticipant;
            }

            chatParticipant = getParticipantByRoleAndLeftStatus(ChatParticipantRole.COACH, false);

            if (chatParticipant != null) {
                return chatParticipant;
            }

            chatParticipant = ChatParticipant.getFakeParticipant();
        }

        return chatParticipant;
    }

    /**
     * Returns the first match in list order, or null for a null or empty list.
     */
    private ChatParticipant getParticipantByRole(ChatParticipantRole role) {
        if (participants != null && participants.size() != 0) {
            for (ChatParticipant participant : participants) {
                if (role == participant.getRole()) {
                    return participant;
                }
            }
        }
        return null;
    }

    /**
     * Also requires the participant's left flag to equal hasLeft; the first such match in list
     * order wins.
     */
    private ChatParticipant getParticipantByRoleAndLeftStatus(ChatParticipantRole role, boolean hasLeft) {
        if (participants != null && participants.size() != 0) {
            for (ChatParticipant participant : participants) {
                if (role == participant.getRole() && participant.hasLeft() == hasLeft) {
                    return participant;
                }
            }
        }
        return null;
    }

    /**
     * Stored in seconds and returned in milliseconds, so 1500 becomes 1500000.
     */
    public long getCreatedAt() {
        return TimeUnit.SECONDS.toMillis(createdAt);
    }

    public long getLastActivityTime() {
        return lastEvent != null ? lastEvent.getVisibleTime() : getCreatedAt();
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public boolean isSeen() {
        return isSeen;
    }

    /**
     * Realm field names for queries against this class.
     */
    public static final String ID = "id";
    public static final String IS_SEEN = "isSeen";

    public void setLastSeenEventPk(long lastSeenEventPk) {
        this.lastSeenEventPk = lastSeenEventPk;
    }

    public long getLastSeenEventPk() {
        return lastSeenEventPk;
    }

    public ChatParticipantRole getRole() {
        return ChatParticipantRole.getByValue(role);
    }

    public boolean isClient() {
        return getRole() == ChatParticipantRole.CLIENT;
    }

    public boolean isTherapist() {
        return getRole() == ChatParticipantRole.THERAPIST;
    }

    public boolean isCoach() {
        return getRole() == ChatParticipantRole.COACH;
    }

    public ChatType getType() {
        return ChatType.getByValue(type);
    }

    /**
     * Counts this chat's events that have a participant and an _id greater than lastSeenEventPk.
     * It opens and closes its own Realm, and once computed the cached value is returned on later
     * calls without querying again.
     */
    public long getNumberOfNonSeenEvents() {
        if (numberOfNonSeenEvents == -1) {
            Realm realm = DatabaseClient.getDbInstance();
            numberOfNonSeenEvents = realm.where(ChatEvent.class).equalTo("chatId", id).isNotNull("participant").greaterThan("_id", lastSeenEventPk).count();
            realm.close();
        }
        return numberOfNonSeenEvents;
    }
}
