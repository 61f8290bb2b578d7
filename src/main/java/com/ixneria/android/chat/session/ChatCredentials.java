/*
 * Holds the web socket URL, the auth token and the user id that ChatSession keeps for connecting.
 * Note that the constructor takes the token before the user id.
 */
package com.ixneria.android.chat.session;

import android.text.TextUtils;

public class ChatCredentials {

    private String wsUrl;
    private String authToken;
    private String userId;

    public ChatCredentials(String wsUrl, String authToken, String userId) {
        this.wsUrl = wsUrl;
        this.authToken = authToken;
        this.userId = userId;
    }

    /**
     * Verifies whether the credentials in the model are valid.
     *
     * @return Whether the credentials are valid.
     */
    public boolean hasValidCredentials() {
        // TextUtils.isEmpty treats null and "" alike, so any missing or blank value makes the
        // whole set invalid.
        return !TextUtils.isEmpty(wsUrl) && !TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(userId);
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthToken() {
        return authToken;
    }
}
