/*
 * Realm row describing a questionnaire, its type and render URL; Lombok adds the accessors.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class QuestionnaireDao extends RealmObject {
    private String id;
    private String name;
    private boolean visible;
    private String country;
    private long createdDate;
    private long updatedDate;
    private String type;
    private String renderUrl;
    private String typeformId;
    /**
     * A primitive int, so a row never stores null here and reads 0 when it was never set.
     */
    private int triggerId;
}
