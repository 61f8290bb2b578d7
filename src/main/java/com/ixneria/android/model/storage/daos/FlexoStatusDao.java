/*
 * Realm row for a flexo status, with the type stored as a String; Lombok supplies the accessors
 * and constructor.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class FlexoStatusDao extends RealmObject {
    private String id;
    private String customerId;
    private String questionId;
    private String type;
}
