/*
 * Orders chats by last activity time, newest first, by comparing the second chat's time with the
 * first's.
 */
package com.ixneria.android.chat.comparators;

import com.ixneria.android.chat.domain.models.chats.Chat;

import java.util.Comparator;

public class ChatsComparator implements Comparator<Chat> {
    @Override
    public int compare(Chat chat1, Chat chat2) {
        return Long.valueOf(chat2.getLastActivityTime()).compareTo(Long.valueOf(chat1.getLastActivityTime()));
    }
}
