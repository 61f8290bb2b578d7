/*
 * Stores the chat session pointer and session id in a private SharedPreferences file, keyed by the
 * names of a private enum. Setters write through an editor committed with apply, so later reads in
 * the process see the value at once while the disk write happens in the background. Getters turn
 * absent values into null. Every method returns early when the preferences object is null.
 */
package com.ixneria.android.chat.domain.datasources;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Class meant to deal with Chat shared preferences.
 */
public class Preferences {

    private static final String SHARED_PREFERENCE_NAME = "CHAT_SHARED_PREFERENCES";
    private final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Clear preferences
     */
    public void clear() {
        if (sharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Enum constant names are the stored keys, so renaming a PrefsKeys constant makes values
     * already saved under the old name unreachable.
     */
    private String getKeyName(PrefsKeys key) {
        if (key == null) {
            return null;
        }

        return key.name();
    }

    /**
     * Holds the session ptr used on subsequent times to rejoin
     */
    public void setChatSessionPtr(Integer ptr) {
        // A null pointer is ignored rather than removing the key; removeSessionPtr is the way to
        // delete it.
        if (sharedPreferences == null || ptr == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(getKeyName(PrefsKeys.SESSION_PTR), ptr);
        editor.apply();
    }

    public Integer getChatSessionPtr() {
        if (sharedPreferences == null) {
            return null;
        }

        // -1 is the "absent" default, so a pointer stored as -1 also reads back as null.
        int id = sharedPreferences.getInt(getKeyName(PrefsKeys.SESSION_PTR), -1);

        return id != -1 ? id : null;
    }

    public void removeSessionPtr() {
        if (sharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(getKeyName(PrefsKeys.SESSION_PTR));
        editor.apply();
    }

    /**
     * Holds the session id used on remaining chat operations (loading chats, etc.)
     */
    public void setChatSessionId(String sessionId) {
        // A null or empty id is skipped, so the previously stored id stays in place.
        if (sharedPreferences == null || TextUtils.isEmpty(sessionId)) {
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(getKeyName(PrefsKeys.SESSION_ID), sessionId);
        editor.apply();
    }

    public String getChatSessionId() {
        if (sharedPreferences == null) {
            return null;
        }

        return sharedPreferences.getString(getKeyName(PrefsKeys.SESSION_ID), null);
    }

    private enum PrefsKeys {
        SESSION_PTR,
        SESSION_ID
    }
}
