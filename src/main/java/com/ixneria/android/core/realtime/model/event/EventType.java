/*
 * Maps the type strings of real-time messages to constants and falls back to UNKNOWN for any
 * string not listed.
 */
package com.ixneria.android.core.realtime.model.event;

public enum EventType {

    NEW_CONTRACT("new_contract"),
    CONTRACT_SIGNED("contract_signed"),
    NEW_QUESTIONNAIRE("new_questionnaire"),
    QUESTIONNAIRE_ANSWERED("questionnaire_answered"),
    UNKNOWN("unknown"),
    VIDEO_CALL_INCOMING("video_call_room_created"),
    VIDEO_CALL_FINISHED("video_call_room_completed"),
    ASSIGNMENTS_USER_ADDED("assignments_user_added"),
    ASSIGNMENTS_USER_ASSIGNED("assignments_user_assigned"),
    ASSIGNMENTS_USER_REMOVED("assignments_user_removed"),
    FLEXO_STATUS_UPDATED("flexo_stage_changed"),
    FLEXO_QUESTION_RECEIVED("flexo_question_received"),
    USER_CHANGED("user_changed");

    /**
     * Wire string, matched case-insensitively; several differ from the constant name, so
     * "video_call_room_created" yields VIDEO_CALL_INCOMING.
     */
    private String value;

    EventType(String value) {
        this.value = value;
    }

    /**
     * Returns the wire string, not name(), so printing a constant shows the server's spelling.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Linear scan over values(); null or unmatched input returns UNKNOWN, since
     * equalsIgnoreCase(null) is false.
     */
    public static EventType fromString(String typeRaw) {
        for (EventType type : EventType.values()) {
            if (type.value.equalsIgnoreCase(typeRaw)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
