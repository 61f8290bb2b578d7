/*
 * Realm-persisted subscription plan record; Lombok generates its accessors and the no-argument
 * constructor Realm needs to create instances.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class SubscriptionPlanDao extends RealmObject {
    private String id;
    private String title;
    private String description;
    private double price;
    private String interval;
    private long endDate;
    private long startDate;
    private int videoCalls;
    private boolean maintenance;
    private String currency;
    private String detail;
    private String promotionPlanId;
    private boolean promo;
    private int intervalCount;
    /**
     * Boxed Float, so it can be null where primitive fields default to zero.
     */
    private Float savingsRatio;
}
