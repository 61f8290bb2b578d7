/*
 * Declares getter and setter pairs for the eight persisted fields of a chat participant, each
 * setter taking its getter's type: int role and capabilities, boolean hasLeft, and Strings for id,
 * ietag, name, state and surname.
 */
package io.realm;

public interface ChatParticipantRealmProxyInterface {
    public int realmGet$capabilities();
    public boolean realmGet$hasLeft();
    public String realmGet$id();
    public String realmGet$ietag();
    public String realmGet$name();
    public int realmGet$role();
    public String realmGet$state();
    public String realmGet$surname();
    public void realmSet$capabilities(int value);
    public void realmSet$hasLeft(boolean value);
    public void realmSet$id(String value);
    public void realmSet$ietag(String value);
    public void realmSet$name(String value);
    public void realmSet$role(int value);
    public void realmSet$state(String value);
    public void realmSet$surname(String value);
}
