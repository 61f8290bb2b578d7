/*
 * Email address held as a name part and a domain part. It is either built from parts without
 * checks or parsed from a full address after regex validation. isValid rejoins the parts and
 * checks them against the same pattern.
 */
package com.ixneria.android.core.model.entities;

import com.ixneria.android.core.common.error.exceptions.InvalidEmailException;
import com.ixneria.android.core.common.utils.Utilities;

public class Email {

  private static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\*-\\+]+(\\.[_A-Za-z0-9-\\*-]+)*" +
      "@[A-Za-z0-9-\\*-]+(\\.*[A-Za-z0-9\\*-]+)*(\\.*[A-Za-z\\*-]{2,})$";
  private static final String EMAIL_GUEST_DOMAIN = "guest.guest";

  private String name;
  private String domain;

  public Email(String name, String domain) {
    this.name = name;
    this.domain = domain;
  }

  public Email(String email_merge) throws InvalidEmailException {
    if (!validate(email_merge)) {
      throw new InvalidEmailException();
    }

    // The pattern admits no "@" inside either part, so a validated address splits into exactly two
    // pieces.
    String parts[] = email_merge.split("@");
    this.name = parts[0];
    this.domain = parts[1];
  }

  public boolean isValid() {
    return validate(this.toString());
  }

  public static boolean validate(String email) {
    if (email == null) {
      return false;
    }
    return email.matches(EMAIL_REGEX);
  }

  /**
   * Needs a non-null domain. A guest address is one whose domain equals EMAIL_GUEST_DOMAIN.
   */
  public boolean isGuest() {
    return !domain.isEmpty() && domain.equals(EMAIL_GUEST_DOMAIN);
  }

  @Override
  public String toString() {
    // A missing part yields an empty string instead of text containing "null", and isValid then
    // checks that empty string.
    if (name == null || domain == null) {
      return "";
    }
    return name + "@" + domain;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof Email)) {
      return false;
    }

    Email email = (Email) obj;

    return Utilities.areEqual(name, email.name)
        && Utilities.areEqual(domain, email.domain);
  }

  @Override
  public int hashCode() {
    return Utilities.hash(name, domain);
  }
}
