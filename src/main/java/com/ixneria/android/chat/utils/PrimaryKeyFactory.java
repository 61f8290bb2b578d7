package com.ixneria.android.chat.utils;

import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out increasing primary keys per model class, starting after the highest key stored.
 */
public class PrimaryKeyFactory {

    private static final PrimaryKeyFactory INSTANCE = new PrimaryKeyFactory();

    private final Map<Class<?>, Long> lastKeys = new HashMap<>();

    public static PrimaryKeyFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the highest stored keys and closes the given Realm.
     */
    public synchronized void initialize(Realm realm) {
        Number max = realm.where(ChatEvent.class).max(ChatEvent.ID);
        lastKeys.put(ChatEvent.class, max == null ? 0L : max.longValue());
        realm.close();
    }

    public synchronized long nextKey(Class<?> clazz) {
        Long last = lastKeys.get(clazz);
        long next = (last == null ? 0L : last) + 1;
        lastKeys.put(clazz, next);
        return next;
    }
}
