package io.realm;

/**
 * These are the accessors for CardDao. lastFour, the expiration fields and defaultCard are
 * primitive and so never null.
 */
public interface CardDaoRealmProxyInterface {
    public String realmGet$brand();
    public boolean realmGet$defaultCard();
    public int realmGet$expirationMonth();
    public int realmGet$expirationYear();
    public String realmGet$id();
    public int realmGet$lastFour();
    public void realmSet$brand(String value);
    public void realmSet$defaultCard(boolean value);
    public void realmSet$expirationMonth(int value);
    public void realmSet$expirationYear(int value);
    public void realmSet$id(String value);
    public void realmSet$lastFour(int value);
}
