/*
 * Realm-persisted pair of a video call token string and its id, with Lombok accessors.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class VideoCallTokenDao extends RealmObject {
    private String token;
    private String id;
}
