package com.ixneria.android.core.common.error.constants;

/**
 * Error codes that may be used to identify the origin of an error.
 */
public class ErrorCodes
{
    /**
     * Error code for a user without subscription.
     */
    public static final int USER_HAS_NO_SUBSCRIPTION = 400;

    /**
     * Error code for email that is not valid.
     */
    public static final int INVALID_EMAIL = 4001;

    /**
     * Error code for password that is not in valid length.
     */
    public static final int INVALID_PASSWORD_LENGTH = 4002;

    /**
     * Error code for password with invalid characters.
     */
    public static final int INVALID_PASSWORD_CHARACTERS = 4003;

    /**
     * Error code for password not containing the required characters.
     */
    public static final int INVALID_PASSWORD_REQUIRED_CHARACTERS = 4004;

    /**
     * Error code for bad user name or password.
     */
    public static final int UNAUTHORIZED_BAD_PASS_OR_USER = 4005;

    /**
     * Error code for invalid user role.
     */
    public static final int INVALID_USER_ROLE = 4006;

    /**
     * Error code for already registered email.
     */
    public static final int EMAIL_REGISTERED = 400;

    /**
     * Error code for a not found user.
     */
    public static final int USER_NOT_FOUND = 404;

    /**
     * Error code for an unexpected parse error.
     */
    public static final int PARSE_ERROR = 5000;

    /**
     * Private constructor to prevent instancing.
     */
    private ErrorCodes()
    {
    }
}
