package com.ixneria.android.core.model

import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider
import com.ixneria.android.core.interactors.common.requests.ModelRequest
import com.ixneria.android.core.interactors.common.requests.RequestProcessor
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity
import com.ixneria.android.core.model.network.SubscriptionPlanNetworkProvider
import com.ixneria.android.core.model.storage.SubscriptionPlanStorageProvider

class SubscriptionPlanModelProvider(
    requestProcessor: RequestProcessor,
    private val subscriptionPlanNetworkProvider: SubscriptionPlanNetworkProvider,
    private val storageProvider: SubscriptionPlanStorageProvider
) : ModelProvider<SubscriptionPlanEntity>(requestProcessor), SubscriptionPlanProvider {

    override fun getPlans(
        request: EntityListRequest,
        response: EntityListResponse<SubscriptionPlanEntity>?
    ) {
        requestProcessor.execute(
            request,
            response,
            object :
                ModelRequest<EntityListRequest, EntityListResponse<SubscriptionPlanEntity>>() {
                // Builds a fresh response that copies the code and error handler. Each stored plan
                // with a promotionPlanId costs one more storage read, and a promotion that is not
                // found leaves promotionPlan null.
                override fun localRequest(request: EntityListRequest): EntityListResponse<SubscriptionPlanEntity> {
                    val localResponse = storageProvider.list(request)

                    val returnResponse = EntityListResponse<SubscriptionPlanEntity>()
                    returnResponse.code = localResponse.code
                    returnResponse.errorHandler = localResponse.errorHandler
                    returnResponse.entities =
                        localResponse.entities.map { toDomain(it, it.promotionPlanId?.let { storageProvider.read(it).entity }) }

                    return returnResponse
                }

                // Same shape as the storage path, but each promotionPlanId triggers a separate
                // network read. For example, 5 plans of which 3 have promotions make 4 network
                // calls in total.
                override fun networkRequest(request: EntityListRequest): EntityListResponse<SubscriptionPlanEntity> {
                    val networkResponse = subscriptionPlanNetworkProvider.getPlans(request)

                    val returnResponse = EntityListResponse<SubscriptionPlanEntity>()
                    returnResponse.code = networkResponse.code
                    returnResponse.errorHandler = networkResponse.errorHandler
                    returnResponse.entities =
                        networkResponse.entities.map {
                            toDomain(
                                it,
                                it.promotionPlanId?.let {
                                    subscriptionPlanNetworkProvider.read(
                                        it
                                    ).entity
                                }
                            )
                        }
                    return returnResponse
                }

                // If the network list is null, the elvis fallback makes the filter match nothing,
                // so no stored plan is deleted. The value returned is the network response itself,
                // not what was written to storage.
                override fun localUpdate(
                    networkResponse: EntityListResponse<SubscriptionPlanEntity>,
                    localResponse: EntityListResponse<SubscriptionPlanEntity>
                ): EntityListResponse<SubscriptionPlanEntity> {
                    // Stored plans whose id is absent from the network list are deleted before the
                    // list is written back.
                    localResponse.entities
                        ?.filter { plan -> networkResponse.entities?.none { it.id == plan.id } ?: false }
                        ?.forEach { storageProvider.delete(it.id) }

                    // Persists data for local use
                    storageProvider.updateList(
                        networkResponse.entities.mapNotNull {
                            // toApi reduces each nested promotion to promotionPlanId, so a
                            // promotion is stored as a record here only if it also appears in the
                            // list itself.
                            toApi(it)
                        }
                    )
                    return networkResponse
                }
            }
        )
    }

    override fun read(request: EntityRequest, response: EntityResponse<SubscriptionPlanEntity>?) {
        requestProcessor.execute(
            request,
            response,
            object : ModelRequest<EntityRequest, EntityResponse<SubscriptionPlanEntity>>() {

                // The second storage read fetches the promotion plan by its id; it runs only when
                // the parent plan was found.
                override fun localRequest(request: EntityRequest): EntityResponse<SubscriptionPlanEntity> {
                    val localResponse = storageProvider.read(request.id)

                    val returnResponse =
                        EntityResponse<SubscriptionPlanEntity>()
                    returnResponse.code = localResponse.code
                    returnResponse.errorHandler = localResponse.errorHandler
                    returnResponse.entity =
                        localResponse.entity?.let {
                            toDomain(
                                it,
                                storageProvider.read(it.promotionPlanId).entity
                            )
                        }
                    return returnResponse
                }

                // A promotion on the network record is fetched with one more network read and
                // nested one level into the result.
                override fun networkRequest(request: EntityRequest): EntityResponse<SubscriptionPlanEntity> {
                    val networkResponse = subscriptionPlanNetworkProvider.read(request.id)

                    val returnResponse =
                        EntityResponse<SubscriptionPlanEntity>()
                    returnResponse.code = networkResponse.code
                    returnResponse.errorHandler = networkResponse.errorHandler
                    returnResponse.entity =
                        toDomain(
                            networkResponse.entity!!,
                            networkResponse.entity.promotionPlanId?.let {
                                subscriptionPlanNetworkProvider.read(
                                    it
                                ).entity
                            }
                        )

                    return returnResponse
                }

                // Returns true only when the stored read produced no entity, so any stored plan,
                // however old, counts as enough.
                override fun needsToFetch(localResponse: EntityResponse<SubscriptionPlanEntity>): Boolean {
                    return localResponse.entity == null
                }

                override fun localUpdate(
                    networkResponse: EntityResponse<SubscriptionPlanEntity>,
                    localResponse: EntityResponse<SubscriptionPlanEntity>
                ): EntityResponse<SubscriptionPlanEntity> {
                    // request here is read's own parameter, captured by the anonymous object, so
                    // the plan is stored under the requested id. A nested promotion, when present,
                    // is stored under its own id.
                    storageProvider.update(request.id, toApi(networkResponse.entity!!))
                    networkResponse.entity!!.promotionPlan?.let {
                        storageProvider.update(it.id, toApi(it))
                    }
                    return networkResponse
                }

                override fun localFetch(
                    networkResponse: EntityResponse<SubscriptionPlanEntity>,
                    localResponse: EntityResponse<SubscriptionPlanEntity>
                ): EntityResponse<SubscriptionPlanEntity> {
                    // Unlike localUpdate, this writes with createOrUpdate and takes the id from
                    // each entity. Both the plan and its nested promotion are written.
                    storageProvider.createOrUpdate(toApi(networkResponse.entity!!))
                    networkResponse.entity!!.promotionPlan?.let {
                        storageProvider.createOrUpdate(toApi(it))
                    }
                    return networkResponse
                }
            }
        )
    }
}
