/*
 * Checked exception with no fields and only the implicit no-argument constructor.
 */
package com.ixneria.android.managers.locker.errors;

public class FingerprintNotEnabledException extends Exception {
}
