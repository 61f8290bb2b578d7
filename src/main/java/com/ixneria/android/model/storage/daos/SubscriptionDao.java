/*
 * Realm row for a user's subscription: current and next plan ids, period start and end, status
 * text, remaining video calls and a canceled flag; Lombok adds the accessors.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class SubscriptionDao extends RealmObject {
    private String id;
    private String currentPlanId;
    private String nextPlanId;
    private long start;
    private long end;
    private String status;
    private int remainingVideoCalls;
    private boolean canceled;
    private String userId;
}
