// The view accessors the Kotlin Android Extensions plugin would generate for layout fragment_flexo_input_loading.
package kotlinx.android.synthetic.main.fragment_flexo_input_loading

import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ixneria.android.R

/**
 * These go through requireView(), which throws IllegalStateException while the fragment has no
 * view, before onCreateView returns or after onDestroyView, so read them only between those
 * points.
 */
val Fragment.flexoInputContainer: ConstraintLayout get() = requireView().findViewById(R.id.flexoInputContainer)
val Fragment.loading: LottieAnimationView get() = requireView().findViewById(R.id.loading)
val Fragment.inputList: RecyclerView get() = requireView().findViewById(R.id.inputList)
val Fragment.et_chat_text_composer: EditText get() = requireView().findViewById(R.id.et_chat_text_composer)
val Fragment.bt_chat_send_text_event: ImageButton get() = requireView().findViewById(R.id.bt_chat_send_text_event)
