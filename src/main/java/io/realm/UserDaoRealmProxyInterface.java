/*
 * Declares the Realm accessor pairs for a stored user record. Realm routes each field read and
 * write through the matching realmGet$ or realmSet$ method. The record holds identity and contact
 * strings, chat and push tokens, therapist and coach references as strings, creation and update
 * times, role and status text, and preference flags for pushes and notification previews. It also
 * holds a list of CardDao entries.
 */
package io.realm;

import com.ixneria.android.model.storage.daos.CardDao;

public interface UserDaoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$chatToken();
    public void realmSet$chatToken(String value);
    public long realmGet$lastMessageDate();
    public void realmSet$lastMessageDate(long value);
    public String realmGet$therapist();
    public void realmSet$therapist(String value);
    public String realmGet$coach();
    public void realmSet$coach(String value);
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public long realmGet$createdDate();
    public void realmSet$createdDate(long value);
    public long realmGet$updateDate();
    public void realmSet$updateDate(long value);
    public String realmGet$pushToken();
    public void realmSet$pushToken(String value);
    public String realmGet$awsAppEndpoint();
    public void realmSet$awsAppEndpoint(String value);
    /**
     * The accessor keeps the field name isAdmin as it stands, with the realmGet$ prefix added in
     * front.
     */
    public boolean realmGet$isAdmin();
    public void realmSet$isAdmin(boolean value);
    /**
     * Cards are held as a RealmList of CardDao. On a managed object this list is backed by the
     * database, so changing it needs an open write transaction.
     */
    public RealmList<CardDao> realmGet$cardList();
    public void realmSet$cardList(RealmList<CardDao> value);
    public boolean realmGet$pushesEnabled();
    public void realmSet$pushesEnabled(boolean value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public boolean realmGet$notificationsPreview();
    public void realmSet$notificationsPreview(boolean value);
    /**
     * uuid is stored as a separate string field next to id, and these accessors do not relate the
     * two.
     */
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
}
