/*
 * Maps keys to participant sessions and looks them up by participant id.
 */
package com.ixneria.android.chat.domain.models;

import android.text.TextUtils;

import java.util.HashMap;

public class ChatParticipantSessionDictionary extends HashMap<String, ChatParticipantSession> {

    public ChatParticipantSession getByParticipantId(String participantId) {
        // A null or empty id returns null without touching the map; any other id is a plain get,
        // so a missing key also gives null.
        return TextUtils.isEmpty(participantId) ? null : get(participantId);
    }

}
