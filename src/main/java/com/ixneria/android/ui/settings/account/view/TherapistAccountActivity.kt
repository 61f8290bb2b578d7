/*
 * Runs a therapist's account screen. User taps go to TherapistAccountPresenter, and the presenter
 * sends profile fields, dialogs and messages back through the TherapistAccountView methods.
 * setupComponent must run first, because the presenter and image loader are lateinit fields that
 * get filled only by injection. initViews then connects each button to its presenter call. Results
 * that return to the activity become presenter success callbacks in onActivityResult.
 */
package com.ixneria.android.ui.settings.account.view

import android.content.DialogInterface
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.ixneria.android.R
import com.ixneria.android.common.constants.BundleConstants
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.account.DaggerTherapistAccountViewComponent
import com.ixneria.android.common.di.components.settings.account.TherapistAccountViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.settings.account.TherapistAccountViewModule
import com.ixneria.android.managers.image.ImageLoader
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.components.dialogs.ModalDialog
import com.ixneria.android.ui.settings.account.presenter.TherapistAccountPresenter

import kotlinx.android.synthetic.main.activity_therapist_account.*

import javax.inject.Inject

class TherapistAccountActivity : BaseActivity(), TherapistAccountView {

    @Inject lateinit var therapistAccountPresenter: TherapistAccountPresenter
    @Inject lateinit var imageLoader: ImageLoader<ImageView>

    override fun getPresenter() = therapistAccountPresenter

    override fun setupComponent(appComponent: ApplicationComponent) {
        component = DaggerTherapistAccountViewComponent.builder()
                .applicationComponent(appComponent)
                .presentationModule(PresentationModule(this))
                .therapistAccountViewModule(TherapistAccountViewModule(this))
                .build()
        (component as TherapistAccountViewComponent).inject(this)
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_therapist_account

    override fun initViews() {
        setDisplayHomeAsUpEnabled(true)
        btChangePassword.setOnClickListener {
            getPresenter().onChangePasswordClick()
        }
        btMyDescription.setOnClickListener {
            getPresenter().onMyDescriptionClick()
        }
        // The row and the button inside it fire the same presenter call, so a tap anywhere on the
        // bank account row works the same way.
        llEditBankAccount.setOnClickListener {
            getPresenter().onEditBankNumberClick()
        }
        btEditBankAccount.setOnClickListener {
            getPresenter().onEditBankNumberClick()
        }
        btCopyReferralCode.setOnClickListener {
            getPresenter().onCopyReferralCodeClick()
        }
        btLogout.setOnClickListener {
            getPresenter().onLogoutClick()
        }
    }

    override fun setImageURl(url: String) {
        // The same url fills both string arguments, and CIRCLE asks the loader for a round avatar.
        imageLoader.loadImage(ivAvatar, url, url, ImageLoader.Transform.CIRCLE)
    }

    override fun setFullName(name: String) {
        tvFullName.text = name
    }

    override fun setEmail(email: String) {
        tvEmail.text = email
    }

    override fun setID(id: String) {
        tvID.text = id
    }

    override fun setRegistrationNumber(number: String) {
        tvSchoolID.text = number
    }

    override fun setBankNumber(number: String) {
        // The bank number is shown as the edit button's own text, so one view shows the current
        // value and opens the edit action.
        btEditBankAccount.text = number
    }

    override fun setReferralCode(code: String) {
        tvReferralCode.text = code
    }

    override fun showConfirmSignOutDialog(
            signOutTitle: String,
            signOutMessage: String,
            signOutAffirmativeAction: String,
            defaultNegativeDialogButton: String) {
        // Only the positive button reaches the presenter, through confirmSignOut. The negative
        // button just dismisses, so cancelling tells the presenter nothing.
        ModalDialog.Builder()
                .setTitle(signOutTitle)
                .setMessage(signOutMessage)
                .setPositiveButton(signOutAffirmativeAction,
                        DialogInterface.OnClickListener { _, _ -> getPresenter().confirmSignOut() })
                .setNegativeButton(defaultNegativeDialogButton,
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                .build().show(supportFragmentManager, null)
    }

    override fun showReferralCopied() {
        // Swaps the copy button for the copied one. Nothing in this class swaps them back, so the
        // copied state stays for as long as this screen lives.
        btCopyReferralCode.visibility = View.GONE
        btCopiedReferralCode.visibility = View.VISIBLE
    }

    override fun destroy() {}

    override fun showMessage(text: String) {
        Snackbar.make(nvContainer, text, Snackbar.LENGTH_LONG).apply {
            view.layoutParams.let {
                // The cast assumes the snackbar's layout params are MarginLayoutParams; any other
                // type throws ClassCastException.
                val params = it as ViewGroup.MarginLayoutParams
                // Adds 25 pixels to each existing margin so the bar sits inset from every edge.
                // For example, a bottom margin of 0 becomes 25.
                params.setMargins(params.leftMargin + 25,
                        params.topMargin + 25,
                        params.rightMargin + 25,
                        params.bottomMargin + 25)
                view.layoutParams = params
            }
            view.setBackgroundResource(R.drawable.snackbar_purple_radius)
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            view.findViewById<TextView>(R.id.snackbar_text).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.snackbar_textsize))
            show()
        }
    }

    /**
     * Each request code pairs with one success callback, and BundleConstants.RESULT_OK must come
     * back for it to fire. Any other pair, including a cancelled screen, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_PASSWORD && resultCode == BundleConstants.RESULT_OK) {
            getPresenter().onChangePasswordSuccess()
        }
        if (requestCode == BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_DESCRIPTION && resultCode == BundleConstants.RESULT_OK) {
            getPresenter().onChangeDescriptionSuccess()
        }
        if (requestCode == BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_BANK_NUMBER && resultCode == BundleConstants.RESULT_OK) {
            getPresenter().onChangeBankNumberSuccess()
        }
    }
}
