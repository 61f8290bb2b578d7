package com.ixneria.android.core.interactors.common.managers.eventtracking.entities

/**
 * Tracking user property; a null value clears it.
 */
class Property(val name: String, val value: String?)
