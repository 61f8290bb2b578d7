// Stand-in for Stripe's Card model: the raw card details typed by the user.
package com.stripe.android.model

class Card private constructor(
    private val number: String,
    private val expMonth: Int,
    private val expYear: Int,
    private val cvc: String
) {
    fun toPaymentMethodParamsCard(): PaymentMethodCreateParams.Card =
        PaymentMethodCreateParams.Card(number, expMonth, expYear, cvc)

    class Builder(
        private val number: String,
        private val expMonth: Int,
        private val expYear: Int,
        private val cvc: String
    ) {
        fun build(): Card = Card(number, expMonth, expYear, cvc)
    }
}
