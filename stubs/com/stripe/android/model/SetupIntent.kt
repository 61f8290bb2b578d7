// Stand-in for Stripe's SetupIntent.
package com.stripe.android.model

class SetupIntent(override val id: String?, override val status: StripeIntent.Status?) : StripeIntent
