/*
 * Shows one customer's profile: name, contacts, avatar initials, subscription plan and a copyable
 * customer id. Taps on the profile rows are forwarded to the injected presenter, which pushes data
 * back through the CustomerProfileView methods. setupComponent builds the Dagger component and
 * injects the presenter. It must run before setDataToPresenter passes the intent's customer id on,
 * or before any tap, because the presenter field is lateinit. The same intent extra also sets up
 * the two pending-item badges in initViews.
 */
package com.ixneria.android.ui.userprofile.view

import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.user.CustomerProfileComponent
import com.ixneria.android.common.di.components.user.DaggerCustomerProfileComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.CustomerProfileViewModule
import com.ixneria.android.components.ChatParticipantIconView
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.contracts.view.PendingContractsBadge
import com.ixneria.android.ui.userprofile.presenter.CustomerProfilePresenter

import javax.inject.Inject

class CustomerProfileActivity : BaseActivity(), CustomerProfileView {

    /**
     * Set only by inject in setupComponent; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var profilePresenter: CustomerProfilePresenter

    override fun getLayoutResourceId(): Int = R.layout.activity_customer_profile

    override fun getBaseLayout(): Int = 0

    override fun getPresenter() = profilePresenter

    override fun initViews() {

        setDisplayHomeAsUpEnabled(true)

        val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)

        // The !! throws NullPointerException if the layout has no collapsingToolbar, and a null
        // background fails on the next line as well.
        val drawable = toolbarLayout!!.background
        drawable.alpha = OPAQUE

        val actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.back_ico_white)

        // Read again under the same key in setDataToPresenter, so both places must use one key. If
        // the extra is absent, neither badge gets an id, but the click listeners are still
        // attached.
        val customerId = intent.getStringExtra("bundle_const_customer_id")

        if (customerId != null) {

            findViewById<PendingContractsBadge>(R.id.pendingContractsBadge).apply {
                setPatientId(customerId)
            }

            findViewById<PendingProcessQuestionnairesBadge>(R.id.pendingQuestionnairesBadge).apply {
                setPatientId(customerId)
            }
        }

        setOnClickListeners()
    }

    /**
     * Every id here must exist in the layout; a missing one makes findViewById return null, and
     * the listener call then throws NullPointerException.
     */
    private fun setOnClickListeners() {
        findViewById<LinearLayout>(R.id.userIdContainer).setOnClickListener { profilePresenter.onClickExportUser() }
        findViewById<LinearLayout>(R.id.contractsContainer).setOnClickListener { profilePresenter.onClickContracts() }
        findViewById<LinearLayout>(R.id.clinicalHistoryItem).setOnClickListener { profilePresenter.navigateToClinicalHistory() }
        findViewById<LinearLayout>(R.id.therapyPausesContainer).setOnClickListener { profilePresenter.onClickTherapyPauses() }
        findViewById<LinearLayout>(R.id.patientAboutPatientQuestionnairesItem).setOnClickListener { profilePresenter.onClickPatientAboutPatient() }
        findViewById<LinearLayout>(R.id.therapistAboutPatientQuestionnairesItem).setOnClickListener { profilePresenter.onClickTherapistAboutPatient() }
    }

    /**
     * With no customer id in the intent, setUserId is never called and the presenter keeps
     * whatever user it had.
     */
    override fun setDataToPresenter(intent: Intent) {
        val customerId = intent.getStringExtra("bundle_const_customer_id")
        if (customerId != null) {
            profilePresenter.setUserId(customerId)
        }
    }

    override fun setupComponent(appComponent: ApplicationComponent) {
        // Both PresentationModule and CustomerProfileViewModule receive this activity. The
        // component is stored in the base class field and cast back so that inject sees this
        // concrete type.
        this.component = DaggerCustomerProfileComponent.builder()
                .applicationComponent(appComponent)
                .userModule(UserModule())
                .subscriptionModule(SubscriptionModule())
                .presentationModule(PresentationModule(this))
                .customerProfileViewModule(CustomerProfileViewModule(this))
                .build()
        (this.component as CustomerProfileComponent).inject(this)
    }

    /**
     * Работа с UI
     */
    override fun showUserName(userName: String) {
        // Each show method looks its view up again on every call instead of caching it.
        this.findViewById<TextView>(R.id.userNameTitle)
                .text = userName
    }

    override fun showEmail(email: String) {
        this.findViewById<TextView>(R.id.emailTitle)
                .text = email
    }

    override fun showPhone(phone: String) {
        this.findViewById<TextView>(R.id.phoneTitle)
                .text = phone
    }

    override fun showTextAvatar(initials: String) {
        this.findViewById<ChatParticipantIconView>(R.id.avatarText)
                .text = initials
    }

    override fun showPlanDescription(description: String) {
        this.findViewById<TextView>(R.id.planDescription)
                .text = description
    }

    /**
     * Takes a resolved colour int, not a resource id; passing R.color.x directly would paint the
     * wrong colour.
     */
    override fun setPlanDescriptionColor(color: Int) {
        this.findViewById<TextView>(R.id.planDescription)
                .setTextColor(color)
    }

    override fun showPlanTitle(title: String) {
        this.findViewById<TextView>(R.id.planTitle)
                .text = title
    }

    override fun showError(errorTitle: String, errorDescription: String, buttonText: String) {
        // The neutral button only dismisses the dialog, so nothing else happens after the error is
        // shown.
        AlertDialog.Builder(this)
                .setTitle(errorTitle)
                .setMessage(errorDescription)
                .setNeutralButton(buttonText) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    /**
     * Forced to one line with a trailing ellipsis, so a long id is cut off rather than wrapping.
     */
    override fun showCustomerId(message: String) {
        findViewById<TextView>(R.id.userId).text = message
        findViewById<TextView>(R.id.userId).maxLines = 1
        findViewById<TextView>(R.id.userId).ellipsize = TextUtils.TruncateAt.END
    }

    override fun showCustomerIdIsExported() {
        // planTitle only serves as the anchor from which Snackbar finds its parent layout.
        val snackbar = Snackbar.make(findViewById<TextView>(R.id.planTitle), R.string.profile_export_uuid_copied, Snackbar.LENGTH_SHORT)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(resources.getColor(R.color.colorAccent))
        (snackbarView.findViewById<View>(R.id.snackbar_text) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.snackbar_textsize))
        snackbar.show()
    }

    override fun setTitle(title: String) {
        val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
        // Sets the collapsing toolbar's own title, with the same null failure as in initViews.
        toolbarLayout!!.title = title
    }

    override fun showPromoPlanInfo(date: String) {
        findViewById<TextView>(R.id.planSubtitle).visibility = View.VISIBLE
        // Overwrites any text from showPlanDescription, so whichever call comes last wins.
        // planSubtitle is made visible here but is never hidden again in this class.
        findViewById<TextView>(R.id.planDescription).text = getString(R.string.profile_subscription_start_date, date)
    }

    override fun destroy() {}
}
