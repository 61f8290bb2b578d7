/*
 * Runs a card entry form with card number, expiration and CVC fields plus an optional email field,
 * and hands formatting, info dialogs and card submission to the injected AddCardPresenter, which
 * calls back into the view methods here. Each text change goes to a presenter format method, and
 * the presenter sends its result back through a show...Formatted method that rewrites the field.
 * The shared isFormatting flag marks that rewrite, so the text-change callback it causes does not
 * request formatting again. addCardPresenter is lateinit and must be injected by setupComponent
 * before any listener or callback uses it. A setup result that reaches onActivityResult goes to
 * the Stripe client, and the id of a succeeded setup intent is passed to the presenter.
 */
package com.ixneria.android.ui.subscriptions.addcard.view

import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.susbcriptions.AddCardViewComponent
import com.ixneria.android.common.di.components.susbcriptions.DaggerAddCardViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.AddCardViewModule
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter
import com.ixneria.android.ui.components.dialogs.ModalDialog
import com.ixneria.android.ui.subscriptions.addcard.presenter.AddCardPresenter
import kotlinx.android.synthetic.main.activity_add_card.*
import javax.inject.Inject

class AddCardActivity : BaseActivity(), AddCardView {

	companion object {
        /**
         * Used both as the card field's length cap and as the length at which the number counts as
         * complete.
         */
        private const val CARD_TOTAL_SYMBOLS = 19
        private const val CVC_LENGTH = 3
        /**
         * Expiration length cap, and the length at which focus jumps to the CVC field.
         */
        private const val EXPIRATION_TOTAL_SYMBOLS = 5
    }
    @Inject
    lateinit var addCardPresenter:AddCardPresenter

    /**
     * Created in onCreate, and onActivityResult reaches it only through a safe call, so a null
     * client skips setup result handling.
     */
    private var stripe: Stripe? = null
    /**
     * Shared by all three fields: a show...Formatted method sets it before replacing text, and the
     * watcher that this replace triggers sees true, skips the presenter call and resets it to
     * false, which stops formatting from feeding back into itself.
     */
    private var isFormatting:Boolean = false;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stripe = Stripe(this, PaymentConfiguration.getInstance().publishableKey)
    }

    override fun initViews() {
        setDisplayHomeAsUpEnabled(true)
        configConfirmButton()

        // When the card number reaches 19 symbols it is marked complete and focus moves on, with
        // no formatting request; a shorter value marks it incomplete and asks the presenter to
        // reformat.
        cardNumber.config(CARD_TOTAL_SYMBOLS,
                ::onTouchEditTextDrawable,
                {
                    if(it.length>=CARD_TOTAL_SYMBOLS){
                        setCardIconStatusFullfilled()
                        expiration.requestFocus()
                    }else{
                        setCardIconStatusIncomplete()
                        if(!isFormatting) addCardPresenter.formatCardNumberWithSpaces(it.toString())
                    }
                    isFormatting = false
                })

        expiration.config(EXPIRATION_TOTAL_SYMBOLS,
                ::onTouchEditTextDrawable,
                {
                    // Unlike the card field, reaching full length still requests formatting after
                    // moving focus.
                    if(it.length>=EXPIRATION_TOTAL_SYMBOLS) cvc.requestFocus()
                    if(!isFormatting) addCardPresenter.formatExpiration(it.toString())
                    isFormatting = false
                })

        cvc.config(CVC_LENGTH,
                ::onTouchEditTextDrawable,
                {

                    // The CVC field never moves focus; it only reformats.
                    if(!isFormatting) addCardPresenter.formatCvc(it.toString())
                    isFormatting = false
                })
	}

	private fun configConfirmButton() {
        // The tracking event is sent on every tap, before the presenter is called.
        confirm.setOnClickListener {
            trackPaymentRequest()
            // Only VISIBLE and GONE are matched, so a field left INVISIBLE leads to no addCard
            // call.
            when(etEmail.visibility) {
                View.VISIBLE -> {
                    // With email:
                    addCardPresenter.addCard(cardNumber.text.toString(), expiration.text.toString(), cvc.text.toString(),
                            etEmail.text.toString())
                }
                View.GONE -> {
                    // Without email:
                    addCardPresenter.addCard(cardNumber.text.toString(), expiration.text.toString(), cvc.text.toString())
                }
            }
        }
	}

    private fun trackPaymentRequest() {
        EventTracker.sendEvent(Event("payment_request"))
    }

	override fun getPresenter(): BasePresenter<*> {
		return addCardPresenter
	}

	override fun setupComponent(appComponent: ApplicationComponent) {
		// The component gets the application component and modules built around this activity;
		// inject then fills addCardPresenter.
		component = DaggerAddCardViewComponent.builder()
				.applicationComponent(appComponent)
				.addCardViewModule(AddCardViewModule(this))
				.presentationModule(PresentationModule(this))
				.build()
		(component as AddCardViewComponent).inject(this)
	}

    override fun getLayoutResourceId() = R.layout.activity_add_card

    override fun destroy(){}

    override fun setDataToPresenter(intent: Intent) {
        // Both ids are copied only when the plan id extra exists, so the promotion id may still be
        // null.
        if (intent.getStringExtra("bundle_const_plan_id")!=null) {
            addCardPresenter.planId = intent.getStringExtra("bundle_const_plan_id")
            addCardPresenter.promotionPlanId = intent.getStringExtra("bundle_const_promotion_plan_id")
        }
    }

    /**
     * The start icon shows whether the number is complete, and the end close icon is the one whose
     * tap deletes the number through onTouchEditTextDrawable.
     */
    private fun setCardIconStatusFullfilled(){
        cardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_setting_pay,0,R.drawable.close,0)
    }

    private fun setCardIconStatusIncomplete(){
        cardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_setting_pay_inactive,0,R.drawable.close,0)
    }

    override fun showCardFormatted(formatedText: String){
        isFormatting=true
        // Replacing the whole Editable notifies the field's TextWatcher at once, so the flag must
        // be set before this call.
        cardNumber.text.replace(0,cardNumber.text.length,formatedText)
    }

    override fun showExpirationFormatted(formatedText: String){
        isFormatting=true
        expiration.text.replace(0,expiration.text.length,formatedText)
    }

    override fun showCvcFormatted(formatedText: String){
        isFormatting=true
        cvc.text.replace(0,cvc.text.length,formatedText)
    }

    override fun deleteCardNumber(){
        // Clearing the text also fires the watcher with an empty value, which marks the card
        // incomplete and requests formatting.
        cardNumber.setText("")
        cardNumber.requestFocus()
    }

    override fun showCvcInfoDialog() {
        showInfoDialog(R.string.cvc_dialog_title
                ,R.layout.item_dialog_cvc)
    }

    override fun showExpirationInfoDialog() {
        showInfoDialog(R.string.expiration_date_dialog_title,R.layout.item_dialog_expiration)
    }

    override fun showErrorDialog(){
        showErrorDialog(resources.getString(R.string.error_default_msg))
    }

    override fun showErrorDialog(message: String){
        showTextDialog(resources.getString(R.string.dialog_title_error),message,resources.getString(R.string.button_ok))
    }

    override fun hideEmail() {
        etEmail.visibility = View.GONE
    }

    /**
     * The inflated layout is shown as the dialog's message body, and OK only dismisses it.
     */
    private fun showInfoDialog(title:Int,descriptionLayout:Int){
        ModalDialog.Builder()
                .setMessage(LayoutInflater.from(this).inflate(descriptionLayout, null))
                .setTitle(resources.getString(title))
                .setPositiveButton(resources.getString(R.string.button_ok))
                { dialog, _ -> dialog.dismiss() }.build()
                .show(this.supportFragmentManager,null)
    }

    // A tap on the end drawable of a field is handled as a click on that icon
    fun onTouchEditTextDrawable(view: EditText, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Index 2 of compoundDrawables is the right-hand drawable.
            val drawable = view.compoundDrawables[2]
            // A tap hits the icon when its screen x lies within the drawable's width from the
            // view's right edge; for example, with right at 1000 and a 48-pixel icon, rawX must be
            // at least 952.
            if (drawable != null && event.rawX >= view.right - drawable.bounds.width()) {
                if(view == cvc) addCardPresenter.onClickCvcQuestion()
                else if(view == expiration) addCardPresenter.onClickExpirationQuestion()
                else if(view == cardNumber) addCardPresenter.onClickDeleteCardNumber()
                // Returning true consumes the release, and false lets the EditText handle the
                // touch as usual.
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success, the card is added only if the setup intent succeeded and has an id; any
        // other status, or an error, shows the default error dialog and calls unBlockView.
        stripe?.onSetupResult(requestCode,data,object :ApiResultCallback<SetupIntentResult>{
            override fun onSuccess(result: SetupIntentResult) {
                val setupIntent = result.intent
                if (setupIntent.status == StripeIntent.Status.Succeeded && setupIntent.id!=null) {
                    setupIntent.id?.let { addCardPresenter.addCardToPlatform(it) }
                } else {
                    showErrorDialog()
                    unBlockView()
                }
            }
            override fun onError(e: java.lang.Exception) {
                showErrorDialog()
                unBlockView()
            }
        })
    }
}
