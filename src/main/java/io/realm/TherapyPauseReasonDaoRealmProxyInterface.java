/*
 * Declares the Realm accessor pairs for a stored pause reason: an id, a key and display text.
 */
package io.realm;

public interface TherapyPauseReasonDaoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
