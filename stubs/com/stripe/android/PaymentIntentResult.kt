// Stand-in for Stripe's PaymentIntentResult: the payment intent after a confirmation.
package com.stripe.android

import com.stripe.android.model.PaymentIntent

class PaymentIntentResult(val intent: PaymentIntent)
