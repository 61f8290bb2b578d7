/*
 * Converts a Stripe Card into payment-method creation params, which addCard passes to
 * createPaymentMethod.
 */
package com.ixneria.android.managers.payments

import com.stripe.android.model.Card
import com.stripe.android.model.PaymentMethodCreateParams

internal fun Card.toPaymentMethodParams(): PaymentMethodCreateParams {
    return PaymentMethodCreateParams.create(
        card = toPaymentMethodParamsCard()
    )
}
