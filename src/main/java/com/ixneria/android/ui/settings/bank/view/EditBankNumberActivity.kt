/*
 * Hosts the bank number editing screen. It builds its dependency graph and receives the injected
 * presenter, then forwards save clicks and the close menu item to that presenter. The presenter
 * calls back into this activity to fill the number field.
 */
package com.ixneria.android.ui.settings.bank.view

import android.view.Menu
import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.bank.DaggerEditBankNumberViewComponent
import com.ixneria.android.common.di.components.settings.bank.EditBankNumberViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.settings.bank.EditBankNumberViewModule
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.settings.bank.presenter.EditBankNumberPresenter
import kotlinx.android.synthetic.main.activity_edit_bank_number.*
import javax.inject.Inject

class EditBankNumberActivity : BaseActivity(), EditBankNumberView {

  /**
   * Set by inject in setupComponent, and because it is lateinit, reading it before then throws.
   */
  @Inject lateinit var bankPresenter: EditBankNumberPresenter

  override fun getLayoutResourceId() = R.layout.activity_edit_bank_number

  override fun getPresenter(): EditBankNumberPresenter = bankPresenter

  override fun setupComponent(appComponent: ApplicationComponent) {
    component = DaggerEditBankNumberViewComponent.builder()
        .applicationComponent(appComponent)
        .presentationModule(PresentationModule(this))
        .editBankNumberViewModule(EditBankNumberViewModule(this))
        .build()
    (component as EditBankNumberViewComponent).inject(this)
  }

  override fun initViews() {
    setDisplayHomeAsUpEnabled(false)

    // The field is read at click time, so the presenter validates exactly what is on screen,
    // including any text loaded by showBankAccount.
    btSave.setOnClickListener { presenter.onSaveClick(text = etBankNumber.text.toString()) }
  }

  override fun showError() = Unit

  override fun showBankAccount(text: String) {
    etBankNumber.setText(text)
  }

  override fun destroy() = Unit

  ////////////////////////////////////////////////////////////////////////////
  /// OPTIONS MENU

  private fun initMenu(menu: Menu) {
    val closeMenuItem = menu.findItem(R.id.closeMark)
    closeMenuItem.setOnMenuItemClickListener {
      presenter.onCloseClick()
      // Returning false leaves the click unconsumed, so the activity's normal options-item
      // handling still runs after onCloseClick.
      false
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // Inflating must come first, because initMenu looks up the close item in the inflated menu.
    menuInflater.inflate(R.menu.menu_close, menu)
    initMenu(menu)
    return super.onCreateOptionsMenu(menu)
  }
}
