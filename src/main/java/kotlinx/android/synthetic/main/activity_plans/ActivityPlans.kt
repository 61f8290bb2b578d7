// Stands in for the Kotlin Android Extensions output for layout activity_plans: its view accessors.
package kotlinx.android.synthetic.main.activity_plans

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixneria.android.R

val Activity.plansRecycler: RecyclerView get() = findViewById(R.id.plansRecycler)
val Activity.supportLayout: View get() = findViewById(R.id.supportLayout)
val Activity.errorMessage: TextView get() = findViewById(R.id.errorMessage)
val Activity.retryPaymentButton: Button get() = findViewById(R.id.retryPaymentButton)
