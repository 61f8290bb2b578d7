/*
 * Gson model of an assignment that links a customer to a coach and a therapist, with gender,
 * preference, area, availability and three timestamps from JSON. The customer field has no
 * @SerializedName, so Gson can fill it only from a JSON key named customer. Assignments sort by
 * sentAt, while equality stays the inherited id-and-updated check, so two assignments with the
 * same sentAt compare as 0 without being equal.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

public class AssignmentEntity extends Entity implements Comparable<AssignmentEntity> {

  @SerializedName("customer_uuid")
  private String customerId;

  @SerializedName("customer_area")
  private String customerArea;

  public UserEntity getCustomer() {
    return customer;
  }

  public void setCustomer(UserEntity customer) {
    this.customer = customer;
  }

  @SerializedName("coach_uuid")
  private String coachId;

  @SerializedName("therapist_uuid")
  private String therapistId;

  @SerializedName("customer_gender")
  private Gender customerGender;

  @SerializedName("customer_gender_preference")
  private GenderPreference genderPreference;

  /**
   * The timestamps are primitive longs, so a missing JSON value leaves them at 0, which sorts
   * before any positive sentAt.
   */
  @SerializedName("assigned_at")
  private long assignedAt;

  @SerializedName("customer_availability")
  private String customerAvailability;

  @SerializedName("sent_at")
  private long sentAt;

  @SerializedName("created_at")
  private long createdAt;

  private UserEntity customer;

  public GenderPreference getGenderPreference() {
    return genderPreference;
  }

  public void setGenderPreference(GenderPreference genderPreference) {
    this.genderPreference = genderPreference;
  }

  public long getSentAt() {
    return sentAt;
  }

  public void setSentAt(long sentAt) {
    this.sentAt = sentAt;
  }

  public long getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  public String getCustomerId() {
    return customerId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public String getCoachId() {
    return coachId;
  }

  public void setCoachId(String coachId) {
    this.coachId = coachId;
  }

  public String getTherapistId() {
    return therapistId;
  }

  public void setTherapistId(String therapistId) {
    this.therapistId = therapistId;
  }

  public Gender getCustomerGender() {
    return customerGender;
  }

  public void setCustomerGender(Gender customerGender) {
    this.customerGender = customerGender;
  }

  public long getAssignedAt() {
    return assignedAt;
  }

  public void setAssignedAt(long assignedAt) {
    this.assignedAt = assignedAt;
  }

  public String getCustomerAvailability() {
    return customerAvailability;
  }

  public void setCustomerAvailability(String customerAvailability) {
    this.customerAvailability = customerAvailability;
  }

  public String getCustomerArea() {
    return customerArea;
  }

  public void setCustomerArea(String customerArea) {
    this.customerArea = customerArea;
  }

  /**
   * Sorts ascending by sentAt, so an assignment sent at 100 comes before one sent at 250.
   * Long.compare avoids the overflow that subtracting two longs and casting to int could cause.
   */
  @Override
  public int compareTo(AssignmentEntity entity) {
    return Long.compare(this.getSentAt(), entity.getSentAt());
  }
}
