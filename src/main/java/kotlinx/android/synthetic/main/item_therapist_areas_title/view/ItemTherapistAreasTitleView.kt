// Stands in for the Kotlin Android Extensions output for layout item_therapist_areas_title: its view accessors on a View.
package kotlinx.android.synthetic.main.item_therapist_areas_title.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixneria.android.R

val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.tvCounter: TextView get() = findViewById(R.id.tvCounter)
val View.ivArrow: ImageView get() = findViewById(R.id.ivArrow)
