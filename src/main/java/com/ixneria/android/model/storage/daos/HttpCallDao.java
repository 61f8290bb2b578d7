package com.ixneria.android.model.storage.daos;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Realm row for HttpCallEntity: id is the request URL, updatedDate when the response was stored.
 */
@Getter @Setter
@NoArgsConstructor
public class HttpCallDao extends RealmObject {
    private String id;
    private long updatedDate;
    private String response;
}
