/*
 * Marker annotation without members; lacking @Retention, runtime reflection cannot see it.
 */
package com.ixneria.android.common;

public @interface SaveState {}
