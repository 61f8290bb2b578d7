package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Access token returned by the token and login calls.
 */
public class AuthEntity extends Entity {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
