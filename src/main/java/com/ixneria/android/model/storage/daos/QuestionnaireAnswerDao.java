/*
 * Realm row holding a user questionnaire's answers as a RealmList of AnswerDao rows; Lombok adds
 * the accessors and the no-argument constructor.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class QuestionnaireAnswerDao extends RealmObject {
    private String id;
    private String UserQuestionnaireId;
    private long updatedDate;
    private RealmList<AnswerDao> answers;
}
