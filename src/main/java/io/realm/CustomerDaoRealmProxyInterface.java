/*
 * Declares realmGet$ and realmSet$ pairs for the seven fields of CustomerDao, each setter taking
 * its getter's type: booleans assignable and guest, long createdDate, and Strings id, phoneNumber,
 * userId and assignmentPoolId.
 */
package io.realm;

public interface CustomerDaoRealmProxyInterface {
    public boolean realmGet$assignable();
    public String realmGet$assignmentPoolId();
    public long realmGet$createdDate();
    public boolean realmGet$guest();
    public String realmGet$id();
    public String realmGet$phoneNumber();
    public String realmGet$userId();
    public void realmSet$assignable(boolean value);
    public void realmSet$assignmentPoolId(String value);
    public void realmSet$createdDate(long value);
    public void realmSet$guest(boolean value);
    public void realmSet$id(String value);
    public void realmSet$phoneNumber(String value);
    public void realmSet$userId(String value);
}
