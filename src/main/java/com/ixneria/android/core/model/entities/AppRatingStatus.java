/*
 * Rating states. @SerializedName drives Gson's mapping from JSON strings, while toString returns
 * the same lowercase value for other uses.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

public enum AppRatingStatus {
  @SerializedName("show") SHOW("show"),
  @SerializedName("voted") VOTED("voted"),
  @SerializedName("deny") DENY("deny"),
  @SerializedName("delayed") DELAYED("delayed");

  private String value;

  AppRatingStatus(final String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
