/*
 * Owns the Realm setup for the chat library. setup initializes Realm and seeds the primary key
 * factory from an opened instance. getDbInstance builds the configuration once, on first use, and
 * returns an opened Realm for that configuration, which the caller must close. deleteDatabase
 * empties the chat, participant and event tables in one transaction.
 */
package com.ixneria.android.chat.domain.datasources.database;

import android.content.Context;

import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.chat.utils.PrimaryKeyFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

/**
 * Database client
 */
public class DatabaseClient {

    private static RealmConfiguration config;

    public static void setup(Context context) {
        Realm.init(context);
        PrimaryKeyFactory.getInstance().initialize(getDbInstance());
        // Opening the configured Realm here makes any schema change take effect during setup
        // rather than on first use.
        getDbInstance().close(); //instantiate to trigger all migrations updates
    }

    public static Realm getDbInstance() {
        // deleteRealmIfMigrationNeeded means a schema change deletes chat.realm and its data
        // instead of migrating it.
        if (config == null) {
            config = new RealmConfiguration.Builder()
                    .deleteRealmIfMigrationNeeded()
                    .name("chat.realm")
                    .modules(new ChatRealmModule())
                    .build();
        }

        return Realm.getInstance(config);
    }

    public static void deleteDatabase() {
        Realm realm = getDbInstance();

        try {
        // All three types are deleted in one transaction, so either every table is emptied or none
        // is.
        realm.executeTransaction((Realm r) -> {
            //delete all objects from Chats
            RealmResults<Chat> results = r.where(Chat.class).findAll();
            results.deleteAllFromRealm();

            //delete all objects from ChatParticipants
            RealmResults<ChatParticipant> chatParticipants = r.where(ChatParticipant.class).findAll();
            chatParticipants.deleteAllFromRealm();

            RealmResults<ChatEvent> chatEvents = r.where(ChatEvent.class).findAll();
            chatEvents.deleteAllFromRealm();
        });
        } finally {
            realm.close();
        }
    }
}
