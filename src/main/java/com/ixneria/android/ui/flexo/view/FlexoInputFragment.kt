/*
 * Shows the answer input area by switching one container between loading, answer list, text entry
 * and no-connection layouts, applying a ConstraintSet for each with an animated transition. Dagger
 * injects the presenter and the answer options adapter in setupComponent. onViewCreated then wires
 * the text composer, the horizontal list and the four constraint snapshots, and the show methods
 * depend on that setup having run. The presenter moves the view between states through the
 * FlexoInputView methods. Typed text and tapped options go back to it through sendTextAnswer and
 * sendAnswerOption.
 */
package com.ixneria.android.ui.flexo.view

import android.os.Bundle
import android.text.InputType
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixneria.android.R
import com.ixneria.android.common.afterTextChanged
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.flexo.DaggerFlexoInputViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.FlexoModule
import com.ixneria.android.common.di.modules.views.flexo.FlexoInputViewModule
import com.ixneria.android.core.model.entities.flexo.TextAnswerType
import com.ixneria.android.ui.common.base.BaseFragment
import com.ixneria.android.ui.flexo.adapter.AnswerOptionsAdapter
import com.ixneria.android.ui.flexo.presenter.FlexoInputPresenter
import com.ixneria.android.utils.UiUtils
import kotlinx.android.synthetic.main.fragment_flexo_input_loading.*
import javax.inject.Inject

class FlexoInputFragment : BaseFragment(), FlexoInputView {

    companion object {
        @JvmField
        val TAG: String = FlexoInputFragment::class.java.simpleName
    }

    @Inject
    lateinit var flexoInputPresenter: FlexoInputPresenter

    @Inject
    lateinit var answerOptionsAdapter: AnswerOptionsAdapter

    /**
     * Each visual state has one snapshot, filled once in initConstraints and applied again to
     * flexoInputContainer on every state change.
     */
    private val inputListConstraintSet: ConstraintSet = ConstraintSet()
    private val textInputConstraintSet: ConstraintSet = ConstraintSet()
    private val loadingConstraintSet: ConstraintSet = ConstraintSet()
    private val noConnectionConstraintSet: ConstraintSet = ConstraintSet()

    override fun getPresenter() = flexoInputPresenter

    override fun setupComponent(applicationComponent: ApplicationComponent) {
        DaggerFlexoInputViewComponent.builder()
                .applicationComponent(applicationComponent)
                .flexoModule(FlexoModule())
                .flexoInputViewModule(FlexoInputViewModule(this))
                .presentationModule(PresentationModule(activity))
                .build()
                .inject(this)
    }

    override fun initViews(rootView: View) {

    }

    /**
     * Starts in the loading state, because the inflated layout is the loading one, so the
     * animation plays at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initInputText()
        initInputList()
        initConstraints()

        loading.playAnimation()
    }

    override fun destroy() {

    }

    override fun destroyViews() {

    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_flexo_input_loading

    private fun initInputText() {
        bt_chat_send_text_event.visibility = View.GONE
        // Sends the composer's current text as typed; the button is hidden while the field is
        // empty, so it cannot be tapped then.
        bt_chat_send_text_event.setOnClickListener { presenter.sendTextAnswer(et_chat_text_composer.text.toString()) }
        // Shows the send button only while the field holds at least one character.
        et_chat_text_composer.afterTextChanged { s -> bt_chat_send_text_event.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE }
    }

    private fun initInputList() {
        // Answer options scroll sideways in a single row.
        inputList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        inputList.adapter = answerOptionsAdapter
    }

    private fun initConstraints() {
        // The loading state is the layout currently inflated; the others are taken from their own layouts
        loadingConstraintSet.clone(flexoInputContainer)
        // Cloning from a layout resource reads only its constraints, so these layouts must use the
        // same view ids as the views in flexoInputContainer.
        inputListConstraintSet.clone(context, R.layout.fragment_flexo_input)
        noConnectionConstraintSet.clone(context, R.layout.fragment_flexo_no_connection)
        textInputConstraintSet.clone(context, R.layout.fragment_flexo_input_text)
    }

    override fun showListInput() {
        applyConstraints(inputListConstraintSet)
        // Redraws every item, since the adapter's contents may have changed while another state
        // was shown.
        answerOptionsAdapter.notifyDataSetChanged()
    }

    override fun showTextInput(textType: TextAnswerType, hint: String) {
        // Sets the hint and clears any earlier answer before the text state appears.
        et_chat_text_composer.hint = hint
        et_chat_text_composer.setText("")
        // Each answer type maps to a text class with a matching variation; for example, PASSWORD
        // masks the typed characters.
        et_chat_text_composer.inputType = when (textType) {
            TextAnswerType.PLAIN -> InputType.TYPE_CLASS_TEXT
            TextAnswerType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            TextAnswerType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        applyConstraints(textInputConstraintSet)
    }

    /**
     * Hides the keyboard first, so it is not left open over the loading layout.
     */
    override fun showLoading() {
        UiUtils.hideKeyboard(context)
        applyConstraints(loadingConstraintSet)
        loading.playAnimation()
        loading.visibility = View.VISIBLE
        // Clears the options so that a later list state does not show the previous answers.
        answerOptionsAdapter.removeAll()
    }

    /**
     * INVISIBLE keeps the animation's space in the layout, and cancelling it stops it from running
     * while unseen.
     */
    override fun hideLoading() {
        loading.visibility = View.INVISIBLE
        loading.cancelAnimation()
    }

    override fun showNoConnectionAdvise() {
        applyConstraints(noConnectionConstraintSet)
    }

    /**
     * Forwards a tapped option to the presenter unchanged.
     */
    fun onAnswerClick(answerOption: AnswerOption) {
        presenter.sendAnswerOption(answerOption)
    }

    private fun applyConstraints(constraintSet: ConstraintSet) {
        // The delayed transition must begin before applyTo so that the constraint change animates
        // instead of jumping.
        TransitionManager.beginDelayedTransition(flexoInputContainer)
        constraintSet.applyTo(flexoInputContainer)
    }
}
