// Stand-in for Stripe's PaymentConfiguration: holds the publishable key set at app start.
package com.stripe.android

class PaymentConfiguration private constructor(val publishableKey: String) {

    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        @JvmStatic
        fun getInstance(): PaymentConfiguration =
            instance ?: throw IllegalStateException("PaymentConfiguration was not initialized")
    }
}
