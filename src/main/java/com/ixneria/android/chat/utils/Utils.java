/*
 * Icon text is the first two characters of a name, for example Maria gives Ma; null or empty gives
 * an empty string.
 */
package com.ixneria.android.chat.utils;

import android.text.TextUtils;

public class Utils {

    public static String getIconText(String name) {

        if (TextUtils.isEmpty(name)) {

            return "";
        }

        if (name.length() <= 2) {

            return name;
        }

        return name.substring(0 , 2);
    }

}
