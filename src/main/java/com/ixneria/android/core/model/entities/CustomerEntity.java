/*
 * Data holder for a customer that Gson maps from snake_case JSON keys onto the fields below; each
 * field has a plain getter and setter with no checks, so one can also be built or changed in code.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Customer record of a user. Field names match CustomerDao, which StorageParserImpl relies on.
 */
public class CustomerEntity extends Entity {

    /**
     * The JSON key is user_uuid while the field is userId; renaming the field keeps the JSON
     * mapping but breaks the name match with CustomerDao.
     */
    @SerializedName("user_uuid")
    private String userId;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * A missing is_guest or is_assignable key leaves these booleans false.
     */
    @SerializedName("is_guest")
    private boolean guest;

    @SerializedName("is_assignable")
    private boolean assignable;

    @SerializedName("assignment_pool_uuid")
    private String assignmentPoolId;

    /**
     * Taken from the "created" number as sent, in whatever unit the API uses; a missing value
     * leaves 0.
     */
    @SerializedName("created")
    private long createdDate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isGuest() {
        return guest;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public boolean isAssignable() {
        return assignable;
    }

    public void setAssignable(boolean assignable) {
        this.assignable = assignable;
    }

    public String getAssignmentPoolId() {
        return assignmentPoolId;
    }

    public void setAssignmentPoolId(String assignmentPoolId) {
        this.assignmentPoolId = assignmentPoolId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }
}
