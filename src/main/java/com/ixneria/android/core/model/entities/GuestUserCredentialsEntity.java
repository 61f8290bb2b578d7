package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Login and password the server creates for a guest account.
 */
public class GuestUserCredentialsEntity extends Entity {

    @SerializedName("login")
    private String login;

    @SerializedName("password")
    private String password;

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
