/*
 * Empty class with no fields or methods, so its instances carry no state.
 */
package com.ixneria.android.ui.common;

public class ModelState {}
