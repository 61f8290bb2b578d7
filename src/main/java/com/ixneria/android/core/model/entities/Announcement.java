/*
 * Describes an on-screen announcement with a type, an optional message and optional action text,
 * ordered by its type's priority. Two announcements are equal whenever their types match, so
 * NoDuplicatesPriorityQueue.add refuses a second announcement of a type already queued.
 */
package com.ixneria.android.core.model.entities;

public class Announcement implements Comparable<Announcement> {

  private final Type type;

  private String message;

  private String actionMessage;

  public Announcement(Type type) {
    this.type = type;
  }

  public Announcement(String message, String actionMessage, Type type) {
    this.message = message;
    this.actionMessage = actionMessage;
    this.type = type;
  }

  public Announcement(String message, Type type) {
    this.message = message;
    this.type = type;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public boolean hasAction() {
    return actionMessage != null && !actionMessage.isEmpty();
  }

  /**
   * Returns an empty string rather than null when there is no action text, so callers never get
   * null from it.
   */
  public String getActionMessage() {
    if (hasAction()) {
      return actionMessage;
    }
    return "";
  }

  public void setActionMessage(String actionMessage) {
    this.actionMessage = actionMessage;
  }

  public Type getType() {
    return type;
  }

  /**
   * Lower priority numbers sort first, so in a PriorityQueue THERAPY_CANCEL (2) comes out before
   * PAUSE_ACTIVE (4). Types sharing a number, such as CUSTOMER_RENEWAL_ERROR and THERAPY_ENDED
   * (1), compare as 0 although they are not equal.
   */
  @Override
  public int compareTo(Announcement o) {
    if (this.type.priority > o.type.priority) {
      return 1;
    }

    if (this.type.priority < o.type.priority) {
      return -1;
    }

    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Announcement) {
      Announcement announcement = (Announcement) obj;
      return announcement.type == this.type;
    }
    return false;
  }

  public enum Type {
    CUSTOMER_RENEWAL_ERROR(1),
    THERAPY_ENDED(1),
    THERAPY_CANCEL(2),
    THERAPIST_RENEWAL_ERROR(3),
    PAUSE_ACTIVE(4),
    NOTIFICATIONS_DISABLED(5);

    int priority;

    public int getPriority() {
      return priority;
    }

    Type(int priority) {
      this.priority = priority;
    }
  }
}
