package com.ixneria.android.model.storage.daos;

/**
 * Not a RealmObject, so Realm never stores or queries this class.
 */
public class VideoCallTokenDao {
    private String token;
    private String id;
}
