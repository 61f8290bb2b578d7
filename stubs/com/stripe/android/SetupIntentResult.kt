// Stand-in for Stripe's SetupIntentResult: the setup intent after a confirmation.
package com.stripe.android

import com.stripe.android.model.SetupIntent

class SetupIntentResult(val intent: SetupIntent)
