/*
 * Stores one chat member, read from JSON into Realm, keeping the role as an int that getRole
 * decodes. Nested enums map the status strings and role numbers to constants. Two helpers build
 * display values: a placeholder coach when no real counterpart exists, and two-letter icon text.
 */
package com.ixneria.android.chat.domain.models.chats;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.service.ChatService;

import io.realm.RealmObject;

public class ChatParticipant extends RealmObject {

    public enum ChatParticipantStatus {
        @SerializedName("online") ONLINE("online"),
        @SerializedName("offline") OFFLINE("offline"),
        @SerializedName("composing") COMPOSING("composing"),
        @SerializedName("idle") IDLE("idle");

        private final String value;

        ChatParticipantStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Compares with equals on each constant's value, so null or an unknown string gives null.
         */
        public static ChatParticipantStatus getByValue(String value) {
            for (ChatParticipantStatus type : values()) {
                if (type != null && type.getValue().equals(value)) {
                    return type;
                }
            }

            return null;
        }
    }

    public enum ChatParticipantRole {
        @SerializedName("0") CLIENT(0),
        @SerializedName("1") THERAPIST(1),
        @SerializedName("2") COACH(2);

        private final int value;

        ChatParticipantRole(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * For example, 1 gives THERAPIST and 5 gives null.
         */
        public static ChatParticipantRole getByValue(int value) {
            for (ChatParticipantRole type : values())
                if (type != null && type.getValue() == value) {
                    return type;
                }

            return null;
        }

        /**
         * These compare the numbers behind the constants, so each is true only for its own
         * constant.
         */
        public boolean isClient() {
            return this.value == CLIENT.value;
        }

        public boolean isTherapist() {
            return this.value == THERAPIST.value;
        }

        public boolean isCoach() {
            return this.value == COACH.value;
        }
    }

    @Expose
    @SerializedName("user")
    public String id;

    @Expose
    @SerializedName("left")
    private boolean hasLeft;

    @Expose
    @SerializedName("role")
    private int role;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("caps")
    private int capabilities;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("lname")
    private String surname;

    @Expose
    @SerializedName("ietag")
    private String ietag;

    /**
     * Realm requires a public no-argument constructor to create instances.
     */
    public ChatParticipant() {

    }

    /**
     * Stores only the role number and name, leaving id and every other field at its default.
     */
    public ChatParticipant(ChatParticipantRole role, String name) {
        this.role = role.getValue();
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public ChatParticipantRole getRole() {
        return ChatParticipantRole.getByValue(role);
    }

    public String getName() {
        return name;
    }

    public String getIconText() {
        if (TextUtils.isEmpty(name)) return "";

        // Keeps at most the first two characters: "Ann" gives "An", "Jo" stays "Jo", and a null or
        // empty name gives "" from the line above.
        return name.length() <= 2 ? name : name.substring(0, 2);
    }

    public boolean hasLeft() {
        return hasLeft;
    }

    /**
     * Builds a new coach named by ChatService that is not stored in Realm and has a null id, so
     * callers can show a counterpart before any real one exists.
     */
    public static ChatParticipant getFakeParticipant() {
        return new ChatParticipant(ChatParticipantRole.COACH, ChatService.getFakeParticipantName());
    }

    public String getState() {
        return state;
    }

    public int getCapabilities() {
        return capabilities;
    }
}
