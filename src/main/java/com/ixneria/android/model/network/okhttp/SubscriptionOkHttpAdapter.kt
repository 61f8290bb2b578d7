/*
 * Implements the subscription network calls: creating a subscription for a user and plan, reading
 * one by customer, cancelling it and changing its status. Each call builds an HttpRequest from the
 * shared base path and headers, adding a small JSON body where needed. subscribe, getSubscription
 * and updateStatus parse the reply into SubscriptionEntity through getEntityResponse. unsubscribe
 * instead calls the HTTP client directly and ignores the reply.
 */
package com.ixneria.android.model.network.okhttp

import com.ixneria.android.common.utils.DateUtils
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.subcriptions.GetSubscription
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan
import com.ixneria.android.core.interactors.subcriptions.UpdateSubscriptionStatus
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity
import com.ixneria.android.core.model.network.NetworkProviderException
import com.ixneria.android.core.model.network.SubscriptionNetworkProvider
import com.ixneria.android.core.model.network.httpclient.HttpClient
import com.ixneria.android.core.model.network.httpclient.HttpClientException
import com.ixneria.android.core.model.network.httpclient.HttpRequest
import com.ixneria.android.core.model.parsers.ApiParser
import com.ixneria.android.core.model.storage.HttpCallStorageProvider
import com.ixneria.android.ui.common.utils.PackageManager
import com.ixneria.android.ui.common.utils.ResourceManager

import org.json.JSONException
import org.json.JSONObject

class SubscriptionOkHttpAdapter constructor(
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
    SubscriptionNetworkProvider {

    @Throws(NetworkProviderException::class)
    override fun subscribe(request: SubscribeToPlan.Request): EntityResponse<SubscriptionEntity> {
        return getEntityResponse(
            HttpRequest.Builder()
                .setMethod(1) // POST
                .setUrl("$basePath/v1.0/subscriptions")
                .setHeaders(headers)
                .setBody(body(request))
                .build(),
            SubscriptionEntity::class.java
        )
    }

    /**
     * Builds the create body. For example, user u1, plan p1 and no promotion give
     * {"user_uuid":"u1","plan_uuid":"p1"}, while a promotion id adds a promo_plan_uuid key. Any
     * JSONException is printed and turns the body into null.
     */
    private fun body(request: SubscribeToPlan.Request): String? {
        return try {
            JSONObject().accumulate("user_uuid", request.userId)
                .accumulate("plan_uuid", request.planId)
                .accumulateIfNotNull("promo_plan_uuid", request.promotionPlanId)
                .toString()
        } catch (ex: JSONException) {
            ex.printStackTrace()
            null
        }
    }

    @Throws(NetworkProviderException::class)
    override fun getSubscription(request: GetSubscription.Request): EntityResponse<SubscriptionEntity> {
        return getEntityResponse(
            HttpRequest.Builder()
                .setMethod(0) // GET
                .setUrl("$basePath/v1.0/subscriptions?customer_uuid=${request.id}")
                .setHeaders(headers)
                .build(),
            SubscriptionEntity::class.java
        )
    }

    @Throws(NetworkProviderException::class)
    override fun unsubscribe(request: EntityRequest): BaseResponse {
        val networkRequest = HttpRequest.Builder()
            .setMethod(3) // DELETE
            .setUrl("$basePath/v1.0/subscriptions/")
            .setBody(unsubscribeBody(request))
            .setHeaders(headers)
            .build()

        return try {
            // The response is discarded. Reaching the next line means the call did not throw, and
            // an empty BaseResponse then signals success.
            httpClient(networkRequest)
            BaseResponse()
        } catch (ex: HttpClientException) {
            // Only HttpClientException is converted to NetworkProviderException here; any other
            // exception propagates unchanged.
            throw getNetworkProviderException(ex)
        }
    }

    private fun unsubscribeBody(request: EntityRequest): String? {
        return try {
            JSONObject()
                .accumulate("user_uuid", request.id)
                .toString()
        } catch (ex: JSONException) {
            ex.printStackTrace()
            null
        }
    }

    @Throws(NetworkProviderException::class)
    override fun updateStatus(request: UpdateSubscriptionStatus.Request): EntityResponse<SubscriptionEntity> {
        return getEntityResponse(
            HttpRequest.Builder()
                .setMethod(7) // PATCH
                .setUrl("$basePath/v1.0/subscriptions/${request.id}")
                .setBody(updateStatusBody(request))
                .setHeaders(headers)
                .build(),
            SubscriptionEntity::class.java
        )
    }

    /**
     * Returns {"status": ...} holding the request's status, or null after printing the stack trace
     * if serialisation fails.
     */
    private fun updateStatusBody(request: UpdateSubscriptionStatus.Request): String? {
        return try {
            JSONObject()
                .accumulate("status", request.status)
                .toString()
        } catch (ex: JSONException) {
            ex.printStackTrace()
            null
        }
    }
}
