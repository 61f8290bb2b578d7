package com.ixneria.android.chat.domain.datasources.database;

import io.realm.annotations.RealmModule;

/**
 * Realm library configuration
 */
@RealmModule(library = true, allClasses = true)
public class ChatRealmModule {
}
