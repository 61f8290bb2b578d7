/*
 * Realm-persisted record pairing current and minimum version strings under an id, with Lombok
 * accessors.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class VersionDao extends RealmObject {
    private String id;
    private String current;
    private String min;
}
