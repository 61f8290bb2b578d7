/*
 * Holds one subscription plan as display-ready strings, built by the toUI mapping; selected
 * defaults to false, and promotionPlanId is null when there is no promotion.
 */
package com.ixneria.android.ui.subscriptions.plans

data class PlanItemUI(
    val id: String,
    val title: String,
    val description: String,
    val detail: String,
    val price: String,
    val interval: String,
    val selected: Boolean = false,
    val videoCalls: String,
    val currency: String,
    val discount: String,
    val discountPercentage: String,
    val customerPricePerSession: String,
    val pricePerSession: String,
    val promotionPlanId: String?,
)
