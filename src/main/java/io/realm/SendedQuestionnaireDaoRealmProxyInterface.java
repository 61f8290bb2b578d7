/*
 * Declares the Realm accessor pairs for a sent questionnaire instance: string ids, creation and
 * update times, a completion flag, type and render URL text, and a link to its QuestionnaireDao.
 */
package io.realm;

import com.ixneria.android.model.storage.daos.QuestionnaireDao;

public interface SendedQuestionnaireDaoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Both this questionnaireId string and the questionnaire object link below are stored, and
     * nothing in these accessors ties the two together.
     */
    public String realmGet$questionnaireId();
    public void realmSet$questionnaireId(String value);
    public long realmGet$createdDate();
    public void realmSet$createdDate(long value);
    public long realmGet$updatedDate();
    public void realmSet$updatedDate(long value);
    public String realmGet$sentBy();
    public void realmSet$sentBy(String value);
    public String realmGet$whoId();
    public void realmSet$whoId(String value);
    public String realmGet$aboutId();
    public void realmSet$aboutId(String value);
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$renderUrl();
    public void realmSet$renderUrl(String value);
    /**
     * Returns a linked Realm object rather than an id, so the result is null when no questionnaire
     * is linked.
     */
    public QuestionnaireDao realmGet$questionnaire();
    public void realmSet$questionnaire(QuestionnaireDao value);
}
