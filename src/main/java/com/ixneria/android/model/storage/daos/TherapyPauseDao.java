/*
 * Realm-persisted record of a customer's therapy pause, with Lombok accessors.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class TherapyPauseDao extends RealmObject {
    private String id;
    private String customerId;
    private long endDate;
    private long startDate;
    /**
     * Lombok derives getCratedDate and setCratedDate from this spelling, so callers must use it.
     */
    private long cratedDate;
    private long canceledDate;
    private boolean cancelable;
    private String reasonId;
    private boolean active;
}
