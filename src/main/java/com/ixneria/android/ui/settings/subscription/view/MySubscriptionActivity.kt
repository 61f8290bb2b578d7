/*
 * Shows the user's subscription screen as a passive view: user actions go to the injected
 * MySubscriptionPresenter, and the presenter calls back into the show/hide/set methods to switch
 * sections, texts, colours and button states. setupComponent builds the Dagger graph and injects
 * the presenter. initViews attaches click listeners that only read the presenter when tapped. The
 * two modal dialogs and onActivityResult send the user's choice back to the presenter, so the
 * presenter decides every follow-up step.
 */
package com.ixneria.android.ui.settings.subscription.view

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.subscriptions.DaggerMySubscriptionViewComponent
import com.ixneria.android.common.di.components.settings.subscriptions.MySubscriptionViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.PaymentModule
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule
import com.ixneria.android.common.di.modules.views.settings.subscription.MySubscriptionViewModule
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter
import com.ixneria.android.ui.components.dialogs.ModalDialog
import com.ixneria.android.ui.settings.subscription.presenter.MySubscriptionPresenter

import kotlinx.android.synthetic.main.activity_subscription.*

import javax.inject.Inject

class MySubscriptionActivity : BaseActivity(), MySubscriptionView {

    /**
     * Filled only by the inject call in setupComponent; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter : MySubscriptionPresenter

    override fun getLayoutResourceId(): Int = R.layout.activity_subscription

    override fun initViews() {
        setDisplayHomeAsUpEnabled(true)
        // Each listener forwards straight to the presenter with no local state, so the presenter
        // alone decides what a tap does.
        updatePaymentMethods.setOnClickListener { presenter.onClickPaymentMethods() }
        cancelSubscription.setOnClickListener { presenter.onCancelSubscriptionClicked() }
        // The container and the inner changeSubscription view both call onClickChangeSubscription,
        // so a tap anywhere in that row has the same effect.
        changeSubscriptionContainer.setOnClickListener { presenter.onClickChangeSubscription() }
        changeSubscription.setOnClickListener { presenter.onClickChangeSubscription() }
    }

    override fun setupComponent(appComponent: ApplicationComponent) {
        // The component gets this activity for both PresentationModule and
        // MySubscriptionViewModule, and the cast lets the result be used as a
        // MySubscriptionViewComponent to inject this activity.
        component =  DaggerMySubscriptionViewComponent.builder()
                .applicationComponent(appComponent)
                .presentationModule(PresentationModule(this))
                .subscriptionModule(SubscriptionModule())
                .paymentModule(PaymentModule())
                .mySubscriptionViewModule(
                        MySubscriptionViewModule(this))
                .build()

        (component as MySubscriptionViewComponent).inject(this)

    }

    override fun destroy() {}

    /**
     * Gives the base class the same injected presenter instance that the click listeners use.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun showSubscriptionTitle(title: String) {
        planTitle.text = title
        planTitle.visibility = View.VISIBLE
    }

    override fun hideSubscriptionTitle() {
        // The text is cleared as well as hidden, so a later showSubscriptionTitle always supplies
        // the new title.
        planTitle.text=""
        planTitle.visibility = View.GONE
    }

    override fun showPaymentMethodError() {
        paymentMethodErrorIcon.visibility = View.VISIBLE
        paymentMethodTitle.setText(R.string.subscription_status_past_due_title)
    }

    override fun hidePaymentMethodError() {
        paymentMethodErrorDescription.visibility = View.GONE
        paymentMethodErrorIcon.visibility = View.GONE
        paymentMethodTitle.setText(R.string.subscription_payment_title)
    }

    override fun disableCancelSubscription() {
        // Both flags are set, so the view is greyed out and also ignores taps;
        // enableCancelSubscription restores both.
        cancelSubscription.isEnabled = false
        cancelSubscription.isClickable = false
    }

    override fun enableCancelSubscription() {
        cancelSubscription.isEnabled = true
        cancelSubscription.isClickable = true
    }

    override fun disableChangeSubscrition() {
        // The row and its inner view are switched together, because either one alone would still
        // forward taps to onClickChangeSubscription.
        changeSubscription.isClickable = false
        changeSubscriptionContainer.isClickable = false
        changeSubscription.isEnabled = false
        changeSubscriptionContainer.isEnabled = false
    }

    override fun enableChangeSubscription() {
        changeSubscription.isClickable = true
        changeSubscriptionContainer.isClickable = true
        changeSubscription.isEnabled = true
        changeSubscriptionContainer.isEnabled = true
    }

    override fun showConfirmUnsuscribe(title: String, description: String, possitiveButton: String, negativeButton: String) {
        // It cannot be dismissed by back or outside taps, so the user must press a button. The
        // positive button only closes the dialog. Only the negative button confirms, calling
        // onUnsubscribeDialogConfirm after dismissing.
        val dialog = ModalDialog.Builder()
                .setCancelable(false)
                .setTitle(title)
                .setMessage(description)
                .setCautionMode(true)
                .setPositiveButton(possitiveButton,{ dialog,_ ->
                    dialog.dismiss()
                })
                .setNegativeButton(negativeButton,{dialog,_ ->
                    dialog.dismiss()
                    presenter.onUnsubscribeDialogConfirm()
                })
                .build()

        dialog.show(supportFragmentManager,null)
    }

    override fun showMaintenancePlanDialog(title: String, description: String, possitiveButton: String, negativeButton: String) {
        // Also not cancelable. Positive dismisses and calls subscribeToMaintenancePlan. Negative
        // dismisses and calls unsubscribe, so either button moves the subscription forward.
        val dialog = ModalDialog.Builder()
                .setCancelable(false)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(possitiveButton,{ dialog,_ ->
                    dialog.dismiss()
                    presenter.subscribeToMaintenancePlan()
                })
                .setNegativeButton(negativeButton,{dialog,_ ->
                    dialog.dismiss()
                    presenter.unsubscribe()
                })
                .build()

        dialog.show(supportFragmentManager,null)

    }

    override fun showHeaderImage(planImgResourceId: Int) {
        headerImage.setImageResource(planImgResourceId)
    }

    override fun showHeaderBackgroundResource(resourceId: Int) {
        header.setBackgroundResource(resourceId)
    }

    override fun showPlanIntroduction() {
        currentPlanIntroduction.visibility = View.VISIBLE
    }

    override fun hidePlanIntroduction() {
        currentPlanIntroduction.visibility = View.GONE
    }

    override fun showNoSubscriptionTitle() {
        noSubscriptionTitle.visibility = View.VISIBLE
    }

    override fun hideNoSubscriptionTitle() {
        noSubscriptionTitle.visibility = View.GONE
    }

    override fun showPendingPayment() {
        pendingPayment.visibility = View.VISIBLE
    }

    override fun hidePendingPayment() {
        pendingPayment.visibility = View.GONE
    }

    override fun showInfoMessage() {
        subscriptionInfoContainer.visibility = View.VISIBLE
    }


    override fun hideSubscriptionInfoContainer() {
        subscriptionInfoContainer.visibility = View.GONE
    }

    override fun setPlanCanceledInfoMessage(introductionMessage: String, expirationDateMessage: String) {
        // The colour starts one character after the join. For example, a 10-character introduction
        // plus an 8-character expiration gives 18 characters, and indices 11 to 17 are coloured
        // while index 10 stays plain. expirationDateMessage must be at least one character long,
        // or the start exceeds the end and setSpan throws.
        val text = SpannableString(introductionMessage + expirationDateMessage)
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@MySubscriptionActivity, R.color.colorAccent)),
                introductionMessage.length + 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        planDescription.text = text
    }

    override fun setPlanChangingInfoMessage(planChangingFirstPart: String, planChangingSecondPart: String) {
        // Here the accent colour covers exactly the first part, indices 0 up to
        // planChangingFirstPart.length, and the second part keeps the default colour.
        val text = SpannableString(planChangingFirstPart + planChangingSecondPart)
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@MySubscriptionActivity, R.color.colorAccent)),
                0,
                planChangingFirstPart.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        planDescription.text = text
    }

    override fun setInfoMessage(description: String) {
        // Plain text replaces any coloured span set by the two methods above, because all three
        // write planDescription.
        planDescription.text = description
    }

    override fun setChangeAccountText(changeAccountText: String) {
        changeSubscription.text = changeAccountText
    }

    /**
     * The value is passed to setTextColor as a colour int, not a resource id.
     */
    override fun setPlanIntroductionColor(color: Int) {
        currentPlanIntroduction.setTextColor(color)
    }

    override fun setSubscriptionTitleColor(color: Int) {
        planTitle.setTextColor(color)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, so the base class still sees every result before this check.
        super.onActivityResult(requestCode, resultCode, data)
        // Requests 825 and 826 returning 445 trigger a manual payment
        if ((requestCode == 825 || requestCode == 826) && resultCode == 445) {
            // Any other request or result code is ignored here.
            presenter.manuallyPay()
        }
    }
}
