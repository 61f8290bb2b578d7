/*
 * Realm model for a customer: ids for the customer, its user and its assignment pool, two flags, a
 * creation value as a long, and a phone number. Each public accessor calls the matching realmGet$
 * or realmSet$ method, so a generated RealmObjectProxy subclass that overrides them reaches the
 * database, while a plain instance uses its own fields.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.CustomerDaoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CustomerDao  extends RealmObject implements CustomerDaoRealmProxyInterface {

    private String id;

    /**
     * userId and assignmentPoolId are plain strings rather than links to other Realm objects.
     */
    private String userId;

    /**
     * Both flags default to false on a new instance.
     */
    private boolean assignable;

    /**
     * Defaults to 0 until setCreatedDate is called.
     */
    private long createdDate;

    private String assignmentPoolId;

    private boolean guest;

    /**
     * Kept as a String, so any formatting or leading plus sign is stored as given.
     */
    private String phoneNumber;

    /**
     * A proxy subclass injects its Realm object context; a plain instance stays unmanaged.
     */
    public CustomerDao() {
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

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public boolean isAssignable() {
        return realmGet$assignable();
    }

    public void setAssignable(boolean assignable) {
        realmSet$assignable(assignable);
    }

    public long getCreatedDate() {
        return realmGet$createdDate();
    }

    public void setCreatedDate(long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public String getAssignmentPoolId() {
        return realmGet$assignmentPoolId();
    }

    public void setAssignmentPoolId(String assignmentPoolId) {
        realmSet$assignmentPoolId(assignmentPoolId);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    /**
     * isGuest and isAssignable use the is prefix that StorageParserImpl expects for boolean
     * fields; it also looks up setters by the field's exact type, which is boolean here.
     */
    public boolean isGuest() {
        return realmGet$guest();
    }

    public void setGuest(boolean guest) {
        realmSet$guest(guest);
    }

    @Override
    public boolean realmGet$assignable() {
        return assignable;
    }

    @Override
    public String realmGet$assignmentPoolId() {
        return assignmentPoolId;
    }

    @Override
    public long realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public boolean realmGet$guest() {
        return guest;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$assignable(boolean assignable) {
        this.assignable = assignable;
    }

    @Override
    public void realmSet$assignmentPoolId(String assignmentPoolId) {
        this.assignmentPoolId = assignmentPoolId;
    }

    @Override
    public void realmSet$createdDate(long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$guest(boolean guest) {
        this.guest = guest;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }


}
