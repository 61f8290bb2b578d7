/*
 * Shows a vertical list of subscription plans and acts as the passive view for PlansPresenter.
 * Dagger fills the adapter and presenter fields in setupComponent. Row clicks, dialog buttons and
 * the support panel pass user actions to the presenter. The presenter calls back into the list,
 * selection, dialog and error methods here. Results from launched activities are sent on to the
 * presenter's subscribe or handlePaymentResult.
 */
package com.ixneria.android.ui.subscriptions.plans.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.susbcriptions.DaggerPlansViewComponent
import com.ixneria.android.common.di.components.susbcriptions.PlansViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule
import com.ixneria.android.common.di.modules.views.PlansViewModule
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.components.dialogs.ModalDialog
import com.ixneria.android.ui.subscriptions.plans.adapter.PlansAdapter
import com.ixneria.android.ui.subscriptions.plans.presenter.PlansPresenter
import kotlinx.android.synthetic.main.activity_plans.*
import javax.inject.Inject

class PlansActivity : BaseActivity(), PlansView {

    @Inject
    lateinit var plansAdapter: PlansAdapter

    @Inject
    lateinit var plansPresenter: PlansPresenter

    override fun getLayoutResourceId(): Int = R.layout.activity_plans

    override fun initViews() {
        setupRecycler()
    }

    /**
     * Reads both injected lateinit fields, so injection must have run before this, or Kotlin
     * throws when the fields are accessed.
     */
    private fun setupRecycler() {
        plansRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        plansRecycler.adapter = plansAdapter
        // The method reference is bound to this presenter instance, so each row click goes
        // straight to selectPlan.
        plansAdapter.onPlanClick = plansPresenter::selectPlan
    }

    override fun destroy() {
    }

    override fun getPresenter(): PlansPresenter = plansPresenter

    /**
     * A null intent throws here, while a missing customer-id extra just skips setCustomerId.
     */
    override fun setDataToPresenter(intent: Intent?) {
        intent!!.getStringExtra("bundle_const_customer_id")?.let {
            presenter.setCustomerId(it)
        }
    }

    override fun setupComponent(appComponent: ApplicationComponent) {
        // The activity is passed to both the presentation and view modules, and the cast assumes
        // the built component is a PlansViewComponent.
        component = DaggerPlansViewComponent.builder()
                .applicationComponent(appComponent)
                .presentationModule(PresentationModule(this))
                .plansViewModule(PlansViewModule(this))
                .subscriptionModule(SubscriptionModule())
                .build()
        (component as PlansViewComponent).inject(this)
    }

    override fun addPlan(plan: SubscriptionPlanEntity) {
        plansAdapter.add(plan)
    }

    /**
     * The adapter is cleared first so the new list replaces the old one rather than being
     * appended, as addPlan does.
     */
    override fun setPlans(plans: List<SubscriptionPlanEntity>) {
        plansAdapter.clearAll()
        plansAdapter.add(plans)
    }

    override fun showChangePlanDialog(planTitle: String, description: String) {
        // Only the positive button reaches the presenter; cancel just dismisses, so the presenter
        // is not told the change was declined.
        val changePlanDialog = ModalDialog.Builder()
                .setTitle(planTitle)
                .setMessage(description)
                .setPositiveButton(resources.getString(R.string.button_ok)) { _, _ ->
                    plansPresenter.onConfirmChangeSubscription()
                }
                .setNegativeButton(resources.getString(R.string.button_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .build()
        changePlanDialog.show(supportFragmentManager, null)
    }

    override fun setAllPlansUnselected() {
        plansAdapter.unselectAllPlans()
    }

    override fun setPlanSelected(planId: String) {
        plansAdapter.setPlanIsSelected(planId)
    }

    override fun showPaymentError() {
        // Retry calls validatePayment, the same action as retryPaymentButton in the support panel.
        val paymentErrorDialog = ModalDialog.Builder()
                .setTitle(resources.getString(R.string.error_default_title))
                .setMessage(resources.getString(R.string.error_default_msg))
                .setPositiveButton(resources.getString(R.string.button_retry)) { _, _ ->
                    plansPresenter.validatePayment()
                }
                .setNegativeButton(resources.getString(R.string.button_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .build()
        paymentErrorDialog.show(supportFragmentManager, null)
    }

    override fun showSupportError(userId: String) {
        supportLayout.visibility = View.VISIBLE
        // Listeners are set anew on each call, so repeated calls replace the old handlers instead
        // of stacking them; userId is put into the subject format string.
        errorMessage.setOnClickListener {
            // ACTION_SENDTO with a mailto URI targets email apps; startActivity throws
            // ActivityNotFoundException if no app can handle it.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto",
                    resources.getString(R.string.support_email_to),
                    null)
            ).apply {
                putExtra(Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.support_email_subject, userId))
                putExtra(Intent.EXTRA_TEXT,
                        resources.getString(R.string.support_email_text))
            }

            startActivity(intent)
        }
        retryPaymentButton.setOnClickListener {
            plansPresenter.validatePayment()
        }
    }

    override fun hideSupportError() {
        supportLayout.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result with null data is ignored entirely, including cancelled results.
        data?.let {
            when (requestCode) {
                825,
                826 -> {
                    // Both request codes go down the same path, but only when resultCode equals
                    // the constant; a missing plan id becomes an empty string, while the promotion
                    // id may stay null.
                    if (resultCode == RESULT_CODE_SUSBCRIPTION_CHANGED) {
                        val planId = data.getStringExtra("bundle_const_plan_id") ?: ""
                        val promotionPlanId = data.getStringExtra("bundle_const_promotion_plan_id")
                        plansPresenter.subscribe(planId, promotionPlanId)
                    }
                }
                // resultCode is not checked on this path; the presenter receives the request code
                // and data as they are.
                50000 -> {
                    plansPresenter.handlePaymentResult(requestCode, data)
                }
            }
        }
    }

    companion object {
        /**
         * Compared against resultCode for request codes 825 and 826 only.
         */
        private const val RESULT_CODE_SUSBCRIPTION_CHANGED = 445
    }
}
