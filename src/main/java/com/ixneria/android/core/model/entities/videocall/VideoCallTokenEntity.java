package com.ixneria.android.core.model.entities.videocall;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.model.entities.Entity;

/**
 * Access token for joining a video call room; its id is set to the room name.
 */
public class VideoCallTokenEntity extends Entity {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
