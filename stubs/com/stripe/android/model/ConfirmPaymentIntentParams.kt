// Stand-in for Stripe's ConfirmPaymentIntentParams.
package com.stripe.android.model

class ConfirmPaymentIntentParams private constructor(
    val paymentMethodId: String,
    val clientSecret: String,
    val returnUrl: String
) {

    companion object {
        /**
         * returnUrl must be given here, while Stripe's version also accepts null.
         */
        @JvmStatic
        fun createWithPaymentMethodId(
            paymentMethodId: String,
            clientSecret: String,
            returnUrl: String
        ): ConfirmPaymentIntentParams = ConfirmPaymentIntentParams(paymentMethodId, clientSecret, returnUrl)
    }
}
