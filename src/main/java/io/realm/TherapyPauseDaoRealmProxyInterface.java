/*
 * Declares the Realm accessor pairs for a stored therapy pause. It holds start and end times, a
 * customer id, cancelable and active flags, a reason id, and creation and cancellation times.
 */
package io.realm;

public interface TherapyPauseDaoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public long realmGet$endDate();
    public void realmSet$endDate(long value);
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    public boolean realmGet$cancelable();
    public void realmSet$cancelable(boolean value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    /**
     * The reason is stored only as a string id, not as a linked object.
     */
    public String realmGet$reasonId();
    public void realmSet$reasonId(String value);
    public long realmGet$cratedDate();
    public void realmSet$cratedDate(long value);
    public long realmGet$canceledDate();
    public void realmSet$canceledDate(long value);
}
