/*
 * Declares the Realm accessor pairs for a stored subscription. It holds current and next plan ids,
 * start and end times, status text, a remaining video call count, a canceled flag and the owning
 * user id.
 */
package io.realm;

public interface SubscriptionDaoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$currentPlanId();
    public void realmSet$currentPlanId(String value);
    public String realmGet$nextPlanId();
    public void realmSet$nextPlanId(String value);
    public long realmGet$start();
    public void realmSet$start(long value);
    public long realmGet$end();
    public void realmSet$end(long value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * This count is a primitive int, so it reads as zero rather than null when it has never been
     * set.
     */
    public int realmGet$remainingVideoCalls();
    public void realmSet$remainingVideoCalls(int value);
    public boolean realmGet$canceled();
    public void realmSet$canceled(boolean value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
}
