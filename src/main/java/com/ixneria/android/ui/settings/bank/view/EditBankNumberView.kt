/*
 * Screen contract the bank number presenter uses to show the loaded account number.
 */
package com.ixneria.android.ui.settings.bank.view

import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface EditBankNumberView : BaseView {

  fun showBankAccount(text: String)

  fun showError()
}
