// Stands in for the Kotlin Android Extensions output for layout activity_add_card: its view accessors.
package kotlinx.android.synthetic.main.activity_add_card

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.ixneria.android.R

val Activity.cardNumber: EditText get() = findViewById(R.id.cardNumber)
val Activity.expiration: EditText get() = findViewById(R.id.expiration)
val Activity.cvc: EditText get() = findViewById(R.id.cvc)
val Activity.etEmail: EditText get() = findViewById(R.id.etEmail)
val Activity.confirm: Button get() = findViewById(R.id.confirm)
