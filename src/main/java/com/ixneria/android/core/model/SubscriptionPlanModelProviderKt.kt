/*
 * Converts subscription plans field by field between the repository form returned by storage and
 * network and the domain form. @file:JvmName fixes the class name that Java code uses to call
 * these top-level functions.
 */
@file:JvmName("SubscriptionPlanModelProviderKt")

package com.ixneria.android.core.model

import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity
import com.ixneria.android.core.model.network.SubscriptionPlanRepositoryEntity

/**
 * The promotion is converted with a null promotion of its own, so nesting stops at one level and a
 * promotion's own promotionPlanId is never followed.
 */
internal fun toDomain(
    source: SubscriptionPlanRepositoryEntity,
    promoPlan: SubscriptionPlanRepositoryEntity?
): SubscriptionPlanEntity {
    return SubscriptionPlanEntity().also {
        it.id = source.id
        it.updatedDate = source.updatedDate
        it.title = source.title
        it.description = source.description
        it.price = source.price
        it.customerPrice = source.customerPrice
        it.interval = source.interval
        it.intervalCount = source.intervalCount
        it.endDate = source.endDate
        it.startDate = source.startDate
        it.videoCalls = source.videoCalls
        it.isMaintenance = source.isMaintenance
        it.currency = source.currency
        it.detail = source.detail
        it.isPromo = source.isPromo
        it.savingsRatio = source.savingsRatio
        it.isPaymentMethodRequired = source.isPaymentMethodRequired
        it.discountPercentage = source.discountPercentage
        it.customerPricePerSession = source.customerPricePerSession
        it.pricePerSession = source.pricePerSession
        it.promotionPlan = promoPlan?.let { toDomain(promoPlan, null) }
    }
}

internal fun toApi(plan: SubscriptionPlanEntity) = SubscriptionPlanRepositoryEntity().also {
    it.id = plan.id
    it.updatedDate = plan.updatedDate
    it.title = plan.title
    it.description = plan.description
    it.price = plan.price
    it.customerPrice = plan.customerPrice
    it.interval = plan.interval
    it.intervalCount = plan.intervalCount
    it.endDate = plan.endDate
    it.startDate = plan.startDate
    it.videoCalls = plan.videoCalls
    it.isMaintenance = plan.isMaintenance
    it.currency = plan.currency
    it.detail = plan.detail
    it.isPromo = plan.isPromo
    it.isPaymentMethodRequired = plan.isPaymentMethodRequired
    it.discountPercentage = plan.discountPercentage
    it.customerPricePerSession = plan.customerPricePerSession
    it.pricePerSession = plan.pricePerSession
    it.savingsRatio = plan.savingsRatio
    it.promotionPlanId = plan.promotionPlan?.id
}
