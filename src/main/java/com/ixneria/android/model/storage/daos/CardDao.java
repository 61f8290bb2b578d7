/*
 * Realm model for a card record: an id, the last four digits, expiry month and year, a brand and a
 * default flag. Public accessors delegate to the realmGet$ and realmSet$ methods, which a
 * generated RealmObjectProxy subclass can override to reach the database; on a plain instance they
 * read and write the fields below.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.CardDaoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CardDao extends RealmObject implements CardDaoRealmProxyInterface {

    private String id;

    /**
     * Held as an int, so the digits 0042 are stored as 42.
     */
    private int lastFour;

    /**
     * Month and year are independent ints, and nothing here checks their range.
     */
    private int expirationMonth;

    private int expirationYear;

    private String brand;

    private boolean defaultCard;

    /**
     * A proxy subclass injects its Realm object context; a plain instance skips this step.
     */
    public CardDao() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getLastFour() {
        return realmGet$lastFour();
    }

    public void setLastFour(int lastFour) {
        realmSet$lastFour(lastFour);
    }

    public int getExpirationMonth() {
        return realmGet$expirationMonth();
    }

    public void setExpirationMonth(int expirationMonth) {
        realmSet$expirationMonth(expirationMonth);
    }

    public int getExpirationYear() {
        return realmGet$expirationYear();
    }

    public void setExpirationYear(int expirationYear) {
        realmSet$expirationYear(expirationYear);
    }

    public String getBrand() {
        return realmGet$brand();
    }

    public void setBrand(String brand) {
        realmSet$brand(brand);
    }

    /**
     * Named with the is prefix because StorageParserImpl reads boolean fields through is plus the
     * capitalized name, here isDefaultCard.
     */
    public boolean isDefaultCard() {
        return realmGet$defaultCard();
    }

    public void setDefaultCard(boolean defaultCard) {
        realmSet$defaultCard(defaultCard);
    }

    @Override
    public String realmGet$brand() {
        return brand;
    }

    @Override
    public boolean realmGet$defaultCard() {
        return defaultCard;
    }

    @Override
    public int realmGet$expirationMonth() {
        return expirationMonth;
    }

    @Override
    public int realmGet$expirationYear() {
        return expirationYear;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$lastFour() {
        return lastFour;
    }

    @Override
    public void realmSet$brand(String brand) {
        this.brand = brand;
    }

    @Override
    public void realmSet$defaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    @Override
    public void realmSet$expirationMonth(int expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    @Override
    public void realmSet$expirationYear(int expirationYear) {
        this.expirationYear = expirationYear;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastFour(int lastFour) {
        this.lastFour = lastFour;
    }


}
