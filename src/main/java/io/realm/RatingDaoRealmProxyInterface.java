/*
 * Declares the Realm accessor pairs for a stored rating, which pairs a rater id with a rated id
 * and holds a float score and a creation time.
 */
package io.realm;

public interface RatingDaoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$ratedId();
    public void realmSet$ratedId(String value);
    public String realmGet$raterId();
    public void realmSet$raterId(String value);
    public float realmGet$score();
    public void realmSet$score(float value);
    public long realmGet$createDate();
    public void realmSet$createDate(long value);
}
