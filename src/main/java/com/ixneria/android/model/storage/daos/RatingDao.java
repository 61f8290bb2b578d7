/*
 * Realm row for one rating: the ids of the rater and the rated, a float score and a long
 * createDate; Lombok adds the accessors.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class RatingDao extends RealmObject {
    private String id;
    private String ratedId;
    private String raterId;
    private float score;
    private long createDate;
}
