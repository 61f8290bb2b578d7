/*
 * Maps a subscription plan entity to a PlanItemUI, formatting each field through ResourceManager
 * and leaving selected at false. Each amount goes through DecimalFormat("###.##"), which keeps at
 * most two decimals and drops trailing zeros (10.0 becomes "10"), before the currency is applied.
 * A savings ratio or discount percentage of zero gives an empty string instead of a discount
 * title.
 */
package com.ixneria.android.ui.subscriptions.plans

import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity
import com.ixneria.android.ui.common.utils.ResourceManager
import java.text.DecimalFormat
import kotlin.math.floor

fun SubscriptionPlanEntity.toUI(resourceManager: ResourceManager) = PlanItemUI(
    id = id,
    title = title,
    description = description,
    detail = promotionPlan?.description ?: "",
    price = resourceManager.getFormattedPrice(DecimalFormat("###.##").format(price).toString(), currency),
    interval = resourceManager.formatInterval(1),
    videoCalls = resourceManager.getPlanVideocalls(videoCalls),
    currency = currency,
    discount = if (savingsRatio == 0f) "" else resourceManager.getPlanSessionDiscountTitle(savingsRatio.toPercentage()),
    customerPricePerSession = resourceManager.getFormattedPrice(DecimalFormat("###.##").format(customerPricePerSession).toString(), currency),
    pricePerSession = resourceManager.getFormattedPrice(DecimalFormat("###.##").format(pricePerSession).toString(), currency),
    discountPercentage = if (discountPercentage == 0f) "" else resourceManager.getPlanSessionDiscountTitle(discountPercentage.toPercentage()),
    promotionPlanId = promotionPlan?.id,
)

// Converts a ratio such as 0.25 to a whole percentage string such as "25".
private fun Float.toPercentage(): String {
    // floor truncates rather than rounds, so 0.257 becomes 25.7 and then "25".
    return floor(this * 100).toInt().toString()
}
