/*
 * Lists the calls a presenter uses to fill the therapist account screen: a setter for each profile
 * field, a sign-out confirmation that takes all four dialog strings, a copied-referral state and a
 * short message.
 */
package com.ixneria.android.ui.settings.account.view

import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface TherapistAccountView : BaseView {
    fun setImageURl(url: String)
    fun setFullName(name: String)
    fun setEmail(email: String)
    fun setID(id: String)
    fun setRegistrationNumber(number: String)
    fun setBankNumber(number: String)
    fun setReferralCode(code: String)
    fun showConfirmSignOutDialog(
            signOutTitle: String,
            signOutMessage: String,
            signOutAffirmativeAction: String,
            defaultNegativeDialogButton: String)
    fun showReferralCopied()
    fun showMessage(text: String)
}
