// The view accessors the Kotlin Android Extensions plugin would generate for layout activity_walk_through.
package kotlinx.android.synthetic.main.activity_walk_through

import android.app.Activity
import android.widget.Button
import android.widget.RadioButton
import androidx.viewpager.widget.ViewPager
import com.ixneria.android.R

/**
 * One lookup per read: the pager and the five radio buttons are found anew by id each time, so a
 * caller that touches them often can hold the result in a local.
 */
val Activity.vpImages: ViewPager get() = findViewById(R.id.vpImages)
val Activity.rbOne: RadioButton get() = findViewById(R.id.rbOne)
val Activity.rbTwo: RadioButton get() = findViewById(R.id.rbTwo)
val Activity.rbThree: RadioButton get() = findViewById(R.id.rbThree)
val Activity.rbFour: RadioButton get() = findViewById(R.id.rbFour)
val Activity.rbFive: RadioButton get() = findViewById(R.id.rbFive)
val Activity.btLogin: Button get() = findViewById(R.id.btLogin)
val Activity.btSignUp: Button get() = findViewById(R.id.btSignUp)
