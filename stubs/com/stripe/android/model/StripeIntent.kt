// Stand-in for Stripe's StripeIntent: what payment and setup intents share.
package com.stripe.android.model

interface StripeIntent {
    val id: String?
    val status: Status?

    enum class Status {
        RequiresPaymentMethod,
        Succeeded
    }
}
