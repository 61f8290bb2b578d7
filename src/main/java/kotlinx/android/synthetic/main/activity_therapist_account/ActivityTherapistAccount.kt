// Stands in for the Kotlin Android Extensions output for layout activity_therapist_account: its view accessors.
package kotlinx.android.synthetic.main.activity_therapist_account

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import android.widget.TextView
import com.ixneria.android.R

/**
 * Each property extends every Activity, not only the one showing this layout; on an activity whose
 * views lack the id the lookup finds nothing, and each read repeats the search.
 */
val Activity.btChangePassword: Button get() = findViewById(R.id.btChangePassword)
val Activity.btMyDescription: Button get() = findViewById(R.id.btMyDescription)
val Activity.llEditBankAccount: LinearLayout get() = findViewById(R.id.llEditBankAccount)
val Activity.btEditBankAccount: Button get() = findViewById(R.id.btEditBankAccount)
val Activity.btCopyReferralCode: Button get() = findViewById(R.id.btCopyReferralCode)
val Activity.btCopiedReferralCode: Button get() = findViewById(R.id.btCopiedReferralCode)
val Activity.btLogout: Button get() = findViewById(R.id.btLogout)
val Activity.ivAvatar: ImageView get() = findViewById(R.id.ivAvatar)
val Activity.tvFullName: TextView get() = findViewById(R.id.tvFullName)
val Activity.tvEmail: TextView get() = findViewById(R.id.tvEmail)
val Activity.tvID: TextView get() = findViewById(R.id.tvID)
val Activity.tvSchoolID: TextView get() = findViewById(R.id.tvSchoolID)
val Activity.tvReferralCode: TextView get() = findViewById(R.id.tvReferralCode)
/**
 * The view with this id has to be an androidx.core NestedScrollView, or reading the property fails
 * with a cast error.
 */
val Activity.nvContainer: NestedScrollView get() = findViewById(R.id.nvContainer)
