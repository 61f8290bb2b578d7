/*
 * Gson model of one area and sub-area entry, with localization keys, numeric ids, country and an
 * active flag from JSON. The totals and visibility fields have no @SerializedName and carry extra
 * state next to the parsed data. Equality and hashing rest on a subset of fields, so the same
 * entry with different visibility or totals still counts as equal.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;

public class AreasEntity extends Entity {

  @SerializedName("sub_area_i18n")
  private String subAreaTextID;

  @SerializedName("sub_area_id")
  private int subAreaID;

  @SerializedName("area_id")
  private int areaID;

  @SerializedName("sub_area")
  private String subArea;

  @SerializedName("area")
  private String area;

  @SerializedName("country")
  private String country;

  @SerializedName("is_active")
  private Boolean isActive;

  @SerializedName("area_i18n")
  private String areaTextID;

  private Integer totalEnable;

  private Integer totalSubAreas;

  /**
   * Starts false rather than null, so getVisible returns false until set.
   */
  private Boolean isVisible = false;

  public AreasEntity() {
  }

  public String getSubAreaTextID() {
    return subAreaTextID;
  }

  public void setSubAreaTextID(String subAreaTextID) {
    this.subAreaTextID = subAreaTextID;
  }

  public int getAreaID() {
    return areaID;
  }

  public void setAreaID(int areaID) {
    this.areaID = areaID;
  }

  public String getSubArea() {
    return subArea;
  }

  public void setSubArea(String subArea) {
    this.subArea = subArea;
  }

  public String getArea() {
    return area;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  /**
   * Boxed, so this returns null when the JSON had no is_active value.
   */
  public Boolean isActive() {
    return this.isActive;
  }

  public void setActive(Boolean active) {
    isActive = active;
  }

  public int getSubAreaID() {
    return subAreaID;
  }

  public void setSubAreaID(int subAreaID) {
    this.subAreaID = subAreaID;
  }

  public Integer getTotalEnable() {
    return totalEnable;
  }

  public void setTotalEnable(Integer totalEnable) {
    this.totalEnable = totalEnable;
  }

  public Integer getTotalSubAreas() {
    return totalSubAreas;
  }

  public void setTotalSubAreas(Integer totalSubAreas) {
    this.totalSubAreas = totalSubAreas;
  }

  public String getAreaTextID() {
    return areaTextID;
  }

  public void setAreaTextID(String areaTextID) {
    this.areaTextID = areaTextID;
  }

  public Boolean getVisible() {
    return this.isVisible;
  }

  public void setVisible(Boolean visible) {
    this.isVisible = visible;
  }


  /**
   * Compares only id, isActive, subAreaID, areaTextID and subAreaTextID. areaID, the names,
   * country, totals and visibility are ignored, so toggling visibility keeps an entry equal to its
   * copy.
   */
  @Override
  public boolean equals(Object obj) {


      if (obj == null) {
          return false;
      }
      if (!(obj instanceof AreasEntity)) {
          return false;
      }

      AreasEntity areas = (AreasEntity) obj;

      return Utilities.areEqual(id, areas.id)
              && Utilities.areEqual(isActive, areas.isActive)
              && Utilities.areEqual(subAreaID,areas.subAreaID)
              && Utilities.areEqual(areaTextID, areas.areaTextID)
              && Utilities.areEqual(subAreaTextID,areas.subAreaTextID);
  }

  /**
   * Hashes exactly the fields equals compares, so equal entries give equal hashes.
   */
  @Override
  public int hashCode() {
      return Utilities.hash(id, isActive, subAreaID, areaTextID, subAreaTextID);
  }

}
