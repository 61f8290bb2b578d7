/*
 * Realm row for a questionnaire sent to a user; Lombok adds the accessors and the no-argument
 * constructor.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class SendedQuestionnaireDao extends RealmObject {
    private String id;
    private String questionnaireId;
    private long createdDate;
    private long updatedDate;
    private String sentBy;
    private String whoId;
    private String aboutId;
    private boolean completed;
    private String type;
    private String renderUrl;
    /**
     * Stored by Realm as a link to a QuestionnaireDao row; it can be null.
     */
    private QuestionnaireDao questionnaire;
}
