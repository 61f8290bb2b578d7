package com.ixneria.android.core.common.error.entities;

/**
 * Error entity: a numeric code (HTTP or app error code), a message and, for API errors, the key
 * that names its text resource.
 */
public class Error
{
    private final int code;

    private final String message;

    private String key;

    public Error(final String message, final int code)
    {
        this.message = message;
        this.code = code;
    }

    public Error(final String key, final String message, final int code)
    {
        this(message, code);
        this.key = key;
    }

    public int getCode()
    {
        return this.code;
    }

    public String getMessage()
    {
        return this.message;
    }

    public String getKey()
    {
        return this.key;
    }

    public void setKey(final String key)
    {
        this.key = key;
    }
}
