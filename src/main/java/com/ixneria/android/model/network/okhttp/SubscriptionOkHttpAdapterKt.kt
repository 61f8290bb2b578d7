/*
 * Lets JSON builder chains skip null optional values while still returning the same object.
 */
package com.ixneria.android.model.network.okhttp

import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
internal fun JSONObject.accumulateIfNotNull(key: String, value: String?): JSONObject {
    return value?.let { accumulate(key, it) } ?: this
}
