/*
 * Declares realmGet$ and realmSet$ pairs for the four String fields of FlexoStatusDao: customerId,
 * id, questionId and type.
 */
package io.realm;

public interface FlexoStatusDaoRealmProxyInterface {
    public String realmGet$customerId();
    public String realmGet$id();
    public String realmGet$questionId();
    public String realmGet$type();
    public void realmSet$customerId(String value);
    public void realmSet$id(String value);
    public void realmSet$questionId(String value);
    public void realmSet$type(String value);
}
