/*
 * Collects multipart form parts in insertion order in a mutable list, which is returned directly
 * rather than copied.
 */
package com.ixneria.android.core.model.network.httpclient;

import java.util.ArrayList;
import java.util.List;

public class MultipartFormParams {
  private List<MultipartFormParam> multipartFormParams = new ArrayList<>();

  public List<MultipartFormParam> getMultipartFormParams() {
    return multipartFormParams;
  }

  /**
   * Replaces the list, so later add calls append to the supplied list; a null list makes add throw
   * NullPointerException.
   */
  public void setMultipartFormParams(List<MultipartFormParam> multipartFormParams) {
    this.multipartFormParams = multipartFormParams;
  }

  public void add(MultipartFormParam multipartFormParam) {
    this.multipartFormParams.add(multipartFormParam);
  }
}
