/*
 * Reads possibly absent JSON keys as typed values, builds random alphanumeric strings, and
 * capitalizes first letters.
 */
package com.ixneria.android.utils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {
    /**
     * A null object, a null key or an absent key gives null; a present value that is not a String
     * throws ClassCastException at the cast.
     */
    public static String getStringFromJSON(JSONObject json, String key) {
        String value = null;
        if (json != null && key != null && json.has(key)) {
            value = (String) getObjectFromJSON(json, key);
        }
        return value;
    }

    public static Integer getIntegerFromJSON(JSONObject json, String key) {
        // Uses the same lookup cast to Integer, so a value stored as Long or Double fails the
        // cast.
        return (Integer) getObjectFromJSON(json, key);
    }

    public static Object getObjectFromJSON(JSONObject json, String key) {
        Object value = null;
        if (json != null && key != null && json.has(key)) {
            try {
                value = json.get(key);
            } catch (JSONException ignored) {}
        }
        return value;
    }

    public static String getRandomString(int length) {
        // Each character is drawn uniformly from 62 letters and digits; a length of 0 or less
        // gives "".
        final char[] characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

        StringBuilder result = new StringBuilder();

        Random random = new Random();
        for (int i = 0; i < length; i++) {
            result.append(characters[random.nextInt(characters.length)]);
        }

        return result.toString();
    }

    /**
     * Null or empty input gives ""; otherwise the first character is upper-cased and the rest
     * lower-cased, so "mONDAY" becomes "Monday" and "new york" becomes "New york".
     */
    public static String capitalize(String str) {
        if (str == null || str.length() == 0) return "";
        if (str.length() == 1) return str.toUpperCase();
        else return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }
}
