package com.ixneria.android.core.common.error.exceptions;

/**
 * Exception for invalid emails.
 */
public class InvalidEmailException extends Exception
{
}
