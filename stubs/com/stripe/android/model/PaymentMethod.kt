// Stand-in for Stripe's PaymentMethod: a tokenized card.
package com.stripe.android.model

class PaymentMethod(val id: String?)
