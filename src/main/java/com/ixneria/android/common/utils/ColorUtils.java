/*
 * Maps a text to one of nine chat participant color resources. Null or empty text gets the default
 * color.
 */
package com.ixneria.android.common.utils;

import com.ixneria.android.R;

public class ColorUtils {

    public static int getColorResourceIdFromString(String text) {
        if (text == null || text.isEmpty()) {
            return R.color.chat_participant_icon_color_default;
        }

        int[] colorsIds = new int[]{
                R.color.chat_participant_icon_color_1,
                R.color.chat_participant_icon_color_2,
                R.color.chat_participant_icon_color_3,
                R.color.chat_participant_icon_color_4,
                R.color.chat_participant_icon_color_5,
                R.color.chat_participant_icon_color_6,
                R.color.chat_participant_icon_color_7,
                R.color.chat_participant_icon_color_8,
                R.color.chat_participant_icon_color_9
        };

        // Only the last character counts, because the loop leaves ch at the final char. For
        // example, "Ana" ends in 'a' (97), and 97 % 9 = 7 picks color 8.
        char ch = 0;
        for (int i = 0; i < text.length(); i++) {
            ch = text.charAt(i);
        }

        return colorsIds[(ch % colorsIds.length)];
    }
}
