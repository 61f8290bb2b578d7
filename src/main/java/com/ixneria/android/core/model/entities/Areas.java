/*
 * Copies the given area list into a new ArrayList, detaching it from the caller's list.
 */
package com.ixneria.android.core.model.entities;

import java.util.ArrayList;
import java.util.List;

public class Areas {
  public List<AreasEntity> areas;

  public Areas(List<AreasEntity> areas) {
    this.areas = new ArrayList<>();
    this.areas.addAll(areas);
  }
}
