// Stands in for the Kotlin Android Extensions output for layout activity_edit_availability: its view accessors.
package kotlinx.android.synthetic.main.activity_edit_availability

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import com.ixneria.android.R

val Activity.cbMorning: CheckBox get() = findViewById(R.id.cbMorning)
val Activity.cbAfternoon: CheckBox get() = findViewById(R.id.cbAfternoon)
val Activity.cbBoth: CheckBox get() = findViewById(R.id.cbBoth)
val Activity.btSave: Button get() = findViewById(R.id.btSave)
