/*
 * Gson model of a clinical history note for one customer, with its creation time.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;

public class ClinicalHistoryEntity extends Entity {

  @SerializedName("notes")
  private String notes;

  @SerializedName("customer_uuid")
  private String customerUuid;

  @SerializedName("created")
  private long created;

  public String getNotes() {
    return notes;
  }

  public String getCustomerUuid() {
    return customerUuid;
  }

  public long getCreated() {
    return created;
  }

  /**
   * Compares notes, customerUuid, created and the inherited updatedDate but not id, so records
   * with different ids but the same content and times are equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof ClinicalHistoryEntity)) {
      return false;
    }

    ClinicalHistoryEntity history = (ClinicalHistoryEntity) obj;

    return Utilities.areEqual(notes, history.notes)
        && Utilities.areEqual(customerUuid, history.customerUuid)
        && Utilities.areEqual(created, history.created)
        && Utilities.areEqual(updatedDate, history.updatedDate);
  }

  /**
   * Uses the same four fields as equals.
   */
  @Override
  public int hashCode() {
    return Utilities.hash(notes, customerUuid, created, updatedDate);
  }
}
