/*
 * Declares the Realm accessor pairs for a stored questionnaire answer set: a string id, the id of
 * its user questionnaire, an update time and a list of AnswerDao entries.
 */
package io.realm;

import com.ixneria.android.model.storage.daos.AnswerDao;

public interface QuestionnaireAnswerDaoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$UserQuestionnaireId();
    public void realmSet$UserQuestionnaireId(String value);
    public long realmGet$updatedDate();
    public void realmSet$updatedDate(long value);
    public RealmList<AnswerDao> realmGet$answers();
    public void realmSet$answers(RealmList<AnswerDao> value);
}
