package io.realm;

/**
 * These are the accessors for AnswerDao. order is a primitive int, so it cannot be null.
 */
public interface AnswerDaoRealmProxyInterface {
    public String realmGet$answer();
    public int realmGet$order();
    public String realmGet$question();
    public String realmGet$type();
    public void realmSet$answer(String value);
    public void realmSet$order(int value);
    public void realmSet$question(String value);
    public void realmSet$type(String value);
}
