/*
 * Realm-persisted user record with Lombok getters, setters and no-argument constructor; it links
 * to its stored cards through a RealmList.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class UserDao extends RealmObject {
    private String id;
    private String email;
    private String userName;
    private String uuid;
    private long createdDate;
    private String role;
    private String status;
    private String therapist;
    private String coach;
    private String avatarUrl;
    private String thumbnail;
    /**
     * Lombok names this boolean's accessors isAdmin() and setAdmin(), dropping the is prefix from
     * the setter.
     */
    private boolean isAdmin;
    private String language;
    /**
     * Realm stores these as linked CardDao objects.
     */
    private RealmList<CardDao> cardList;
    private long updateDate;
    private String awsAppEndpoint;
    private long lastMessageDate;
    private String chatToken;
    private String pushToken;
    private String country;
    private boolean pushesEnabled;
    private boolean notificationsPreview;
    private String description;
}
