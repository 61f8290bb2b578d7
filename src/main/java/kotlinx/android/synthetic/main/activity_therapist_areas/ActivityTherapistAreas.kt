// Stands in for the Kotlin Android Extensions output for layout activity_therapist_areas: its view accessors.
package kotlinx.android.synthetic.main.activity_therapist_areas

import android.app.Activity
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.ixneria.android.R

val Activity.rvAreasList: RecyclerView get() = findViewById(R.id.rvAreasList)
val Activity.btSave: Button get() = findViewById(R.id.btSave)
val Activity.tvTotal: TextView get() = findViewById(R.id.tvTotal)
