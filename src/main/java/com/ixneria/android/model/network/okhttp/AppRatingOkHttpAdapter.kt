/*
 * Implements the app-rating network calls: a GET for the current user's rating on a platform, and
 * a PATCH that changes a rating's status. Each method builds an HttpRequest from the common base
 * path and headers. It then hands that request, with AppRatingEntity as the target class, to
 * getEntityResponse, which is declared to throw NetworkProviderException.
 */
package com.ixneria.android.model.network.okhttp

import com.ixneria.android.common.utils.DateUtils
import com.ixneria.android.core.interactors.apprating.ReadAppRating
import com.ixneria.android.core.interactors.apprating.UpdateAppRating
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.model.entities.AppRatingEntity
import com.ixneria.android.core.model.network.AppRatingNetworkProvider
import com.ixneria.android.core.model.network.NetworkProviderException
import com.ixneria.android.core.model.network.httpclient.HttpClient
import com.ixneria.android.core.model.network.httpclient.HttpRequest
import com.ixneria.android.core.model.parsers.ApiParser
import com.ixneria.android.core.model.storage.HttpCallStorageProvider
import com.ixneria.android.ui.common.utils.PackageManager
import com.ixneria.android.ui.common.utils.ResourceManager

import org.json.JSONException
import org.json.JSONObject

class AppRatingOkHttpAdapter constructor(
    keychainProvider: KeychainProvider,
    httpClient: HttpClient,
    apiParser: ApiParser,
    resourceManager: ResourceManager,
    packageManager: PackageManager,
    dateUtils: DateUtils,
    httpCallStorageProvider: HttpCallStorageProvider
) : OkHttpAdapter(
    keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider
),
    AppRatingNetworkProvider {

    @Throws(NetworkProviderException::class)
    override fun readAppRating(request: ReadAppRating.Request): EntityResponse<AppRatingEntity> {
        return getEntityResponse(
            HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(
                    "$basePath/v1.0/app_ratings/me?platform=" + request.platform
                )
                .setHeaders(headers)
                .build(),
            AppRatingEntity::class.java
        )
    }

    @Throws(NetworkProviderException::class)
    override fun updateRatingStatus(request: UpdateAppRating.Request): EntityResponse<AppRatingEntity> {
        return getEntityResponse(
            HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl("$basePath/v1.0/app_ratings/${request.id}")
                .setBody(body(request))
                .setHeaders(headers)
                .build(),
            AppRatingEntity::class.java
        )
    }

    /**
     * Serialises the update as a one-key JSON object, e.g. a status of dismissed gives
     * {"status":"dismissed"}. A JSONException yields null instead of propagating, so setBody then
     * receives null.
     */
    private fun body(request: UpdateAppRating.Request): String? {
        return try {
            JSONObject()
                .accumulate("status", request.status)
            .toString()
        } catch (ex: JSONException) {
            null
        }
    }
}
