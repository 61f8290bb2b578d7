// Stands in for the Kotlin Android Extensions output for layout item_therapist_areas_element: its view accessors on a View.
package kotlinx.android.synthetic.main.item_therapist_areas_element.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.ixneria.android.R

val View.tvText: TextView get() = findViewById(R.id.tvText)
val View.cbItem: CheckBox get() = findViewById(R.id.cbItem)
