/*
 * Holds one multipart form part: its media type, field name and value. The value is stored as an
 * Object, so any type fits and readers must cast it.
 */
package com.ixneria.android.core.model.network.httpclient;

public class MultipartFormParam {
  private String mediaType;
  private String name;
  private Object value;

  public MultipartFormParam(String mediaType, String name, Object value) {
    this.mediaType = mediaType;
    this.name = name;
    this.value = value;
  }

  public String getMediaType() {
    return mediaType;
  }

  public String getName() {
    return name;
  }

  public Object getValue() {
    return value;
  }
}
