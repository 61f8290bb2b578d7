/*
 * Gson model of an app rating state that maps the JSON "status" value onto AppRatingStatus. The id
 * and updated fields come from Entity.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

public class AppRatingEntity extends Entity {

  @SerializedName("status")
  private AppRatingStatus status;

  public AppRatingStatus getStatus() {
    return status;
  }

  public void setStatus(AppRatingStatus status) {
    this.status = status;
  }
}
