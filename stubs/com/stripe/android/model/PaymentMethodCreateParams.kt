// Stand-in for Stripe's PaymentMethodCreateParams: the card a payment method is made from.
package com.stripe.android.model

class PaymentMethodCreateParams private constructor(val card: Card) {

    class Card(val number: String, val expiryMonth: Int, val expiryYear: Int, val cvc: String)

    companion object {
        @JvmStatic
        fun create(card: Card): PaymentMethodCreateParams = PaymentMethodCreateParams(card)
    }
}
