package com.ixneria.android.core.model.entities;

/**
 * Password as typed; toString gives the raw text sent to the API.
 */
public class Password {

    private static final int MIN_LENGTH = 8;

    private String value;

    public Password(String value) {
        this.value = value;
    }

    /**
     * At least 8 characters with at least one letter and one digit, as the invalid-password
     * message tells the user.
     */
    public boolean isValid() {
        return value != null
                && value.length() >= MIN_LENGTH
                && value.matches(".*[A-Za-z].*")
                && value.matches(".*[0-9].*");
    }

    @Override
    public String toString() {
        return value;
    }
}
