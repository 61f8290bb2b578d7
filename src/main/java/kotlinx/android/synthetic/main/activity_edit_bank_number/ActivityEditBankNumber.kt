// Stands in for the Kotlin Android Extensions output for layout activity_edit_bank_number: its view accessors.
package kotlinx.android.synthetic.main.activity_edit_bank_number

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.ixneria.android.R

val Activity.etBankNumber: EditText get() = findViewById(R.id.etBankNumber)
val Activity.btSave: Button get() = findViewById(R.id.btSave)
