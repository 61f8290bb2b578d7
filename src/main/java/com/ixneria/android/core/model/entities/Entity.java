/*
 * Base for Gson entities. It holds a string id accepted under "id", "uuid" or "room_uuid", plus an
 * "updated" timestamp, and bases equality on both.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;

public abstract class Entity {

  @SerializedName(alternate = {"uuid", "room_uuid"}, value = "id")
  protected String id;

  @SerializedName("updated")
  protected long updatedDate;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public long getUpdatedDate() {
    return updatedDate;
  }

  public void setUpdatedDate(long updatedDate) {
    this.updatedDate = updatedDate;
  }

  /**
   * Equal when id and updatedDate match, so a newer copy of the same entity is not equal to the
   * old one. Subclasses may override this with other fields.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof Entity)) {
      return false;
    }

    Entity entity = (Entity) obj;

    return Utilities.areEqual(id, entity.id)
        && Utilities.areEqual(updatedDate, entity.updatedDate);
  }

  @Override
  public int hashCode() {
    return Utilities.hash(id, updatedDate);
  }
}
