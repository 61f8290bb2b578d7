package com.ixneria.android.core.interactors.common.managers.eventtracking.entities

/**
 * Tracking event: a name and its string attributes, sent to every Reporter.
 */
class Event @JvmOverloads constructor(val name: String, var attributes: MutableMap<String, String> = HashMap())
