package com.ixneria.android.core.model.entities.videocall;

import com.ixneria.android.core.model.entities.Entity;

/**
 * A video call participant. ApiParser sets both id and userId from "user_uuid"; it is an Entity so
 * StorageParserImpl stores the list as VideoCallParticipantDao rows.
 */
public class VideoCallParticipant extends Entity {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
