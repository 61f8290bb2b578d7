// Stands in for the Kotlin Android Extensions output for layout activity_subscription: its view accessors.
package kotlinx.android.synthetic.main.activity_subscription

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ixneria.android.R

/**
 * Every property here runs findViewById each time it is read, with no caching, and takes the view
 * type from the declared property type through the generic lookup.
 */
val Activity.header: View get() = findViewById(R.id.header)
val Activity.headerImage: ImageView get() = findViewById(R.id.headerImage)
val Activity.currentPlanIntroduction: TextView get() = findViewById(R.id.currentPlanIntroduction)
val Activity.planTitle: TextView get() = findViewById(R.id.planTitle)
/**
 * Typed as a plain View, so only View methods such as visibility are open without a cast; the same
 * holds for the other View-typed properties below.
 */
val Activity.noSubscriptionTitle: View get() = findViewById(R.id.noSubscriptionTitle)
val Activity.subscriptionInfoContainer: View get() = findViewById(R.id.subscriptionInfoContainer)
val Activity.planDescription: TextView get() = findViewById(R.id.planDescription)
val Activity.changeSubscriptionContainer: View get() = findViewById(R.id.changeSubscriptionContainer)
val Activity.changeSubscription: TextView get() = findViewById(R.id.changeSubscription)
val Activity.updatePaymentMethods: View get() = findViewById(R.id.updatePaymentMethods)
val Activity.paymentMethodErrorIcon: View get() = findViewById(R.id.paymentMethodErrorIcon)
val Activity.paymentMethodTitle: TextView get() = findViewById(R.id.paymentMethodTitle)
val Activity.paymentMethodErrorDescription: View get() = findViewById(R.id.paymentMethodErrorDescription)
val Activity.pendingPayment: View get() = findViewById(R.id.pendingPayment)
val Activity.cancelSubscription: Button get() = findViewById(R.id.cancelSubscription)
