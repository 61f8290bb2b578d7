/*
 * Declares getter and setter pairs for the five fields of ClinicalHistoryDao: Strings id,
 * customerUuid and notes, and longs created and updated.
 */
package io.realm;

public interface ClinicalHistoryDaoRealmProxyInterface {
    public long realmGet$created();
    public String realmGet$customerUuid();
    public String realmGet$id();
    public String realmGet$notes();
    public long realmGet$updated();
    public void realmSet$created(long value);
    public void realmSet$customerUuid(String value);
    public void realmSet$id(String value);
    public void realmSet$notes(String value);
    public void realmSet$updated(long value);
}
