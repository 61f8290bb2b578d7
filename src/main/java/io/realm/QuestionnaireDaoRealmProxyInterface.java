/*
 * Defines the Realm accessor contract for a stored questionnaire record. Each persisted field has
 * a realmGet$ and realmSet$ pair through which Realm routes reads and writes of that field, so
 * both methods of a pair must keep the same type.
 */
package io.realm;

public interface QuestionnaireDaoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$visible();
    public void realmSet$visible(boolean value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public long realmGet$createdDate();
    public void realmSet$createdDate(long value);
    public long realmGet$updatedDate();
    public void realmSet$updatedDate(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$renderUrl();
    public void realmSet$renderUrl(String value);
    public String realmGet$typeformId();
    public void realmSet$typeformId(String value);
    /**
     * As a primitive int, triggerId can never be null, unlike the string fields here.
     */
    public int realmGet$triggerId();
    public void realmSet$triggerId(int value);
}
