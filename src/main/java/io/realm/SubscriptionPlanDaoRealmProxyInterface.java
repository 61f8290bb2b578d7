/*
 * Declares the Realm accessor pairs for a stored subscription plan. It holds descriptive text, a
 * video call count, interval settings, start and end times, a double price with a currency string,
 * promotion and maintenance flags, and an optional promotion plan id. Each getter and setter pair
 * shares one field type.
 */
package io.realm;

public interface SubscriptionPlanDaoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$videoCalls();
    public void realmSet$videoCalls(int value);
    public int realmGet$intervalCount();
    public void realmSet$intervalCount(int value);
    public String realmGet$detail();
    public void realmSet$detail(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public long realmGet$endDate();
    public void realmSet$endDate(long value);
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Price is held as a double, separately from the currency string that qualifies it.
     */
    public double realmGet$price();
    public void realmSet$price(double value);
    public String realmGet$interval();
    public void realmSet$interval(String value);
    /**
     * savingsRatio is the only boxed numeric field here, so unlike price or videoCalls it can hold
     * null when no ratio is stored.
     */
    public Float realmGet$savingsRatio();
    public void realmSet$savingsRatio(Float value);
    public boolean realmGet$maintenance();
    public void realmSet$maintenance(boolean value);
    public boolean realmGet$promo();
    public void realmSet$promo(boolean value);
    public String realmGet$promotionPlanId();
    public void realmSet$promotionPlanId(String value);
}
