/*
 * Description settings screen. After Dagger injects the presenter in setupComponent, initViews
 * wires the save button and a text watcher on the description field to it. The presenter calls
 * back through setDescription and setCounter, and the close item in the options menu also goes to
 * the presenter. Both typing and programmatic setText pass through the watcher, so the counter
 * follows whatever the field holds.
 */
package com.ixneria.android.ui.settings.description.view

import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.description.DaggerDescriptionSettingsViewComponent
import com.ixneria.android.common.di.components.settings.description.DescriptionSettingsViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.settings.description.DescriptionSettingsViewModule
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.settings.description.presenter.DescriptionSettingsPresenter

import javax.inject.Inject

class DescriptionSettingsActivity : BaseActivity(), DescriptionSettingsView {

    @Inject
    lateinit var descriptionPresenter: DescriptionSettingsPresenter

    override fun getPresenter(): DescriptionSettingsPresenter = descriptionPresenter

    override fun showError() {}

    override fun getLayoutResourceId(): Int = R.layout.activity_edit_description

    override fun destroy() {}

    override fun setupComponent(appComponent: ApplicationComponent) {
        // inject must run here, since descriptionPresenter is lateinit and getPresenter reads it.
        component = DaggerDescriptionSettingsViewComponent
                .builder()
                .applicationComponent(appComponent)
                .presentationModule(PresentationModule(this))
                .descriptionSettingsViewModule(DescriptionSettingsViewModule(this))
                .build()
        (component as DescriptionSettingsViewComponent).inject(this)
    }

    override fun initViews() {
        setDisplayHomeAsUpEnabled(false)
        val saveButton = findViewById<Button>(R.id.btSave)
        saveButton.setOnClickListener {
            // The text is read when the button is clicked, so the presenter sees the field's
            // current content as typed.
            presenter.onSaveClick((findViewById<EditText>(R.id.etDescription)).text.toString())
        }
        val editDescription = findViewById<EditText>(R.id.etDescription)
        editDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reports only the length, and the presenter turns it into the counter text; for
                // example, 12 characters become getCounterText(12).
                presenter.onTextChange((findViewById<EditText>(R.id.etDescription)).text.length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })
    }

    override fun setDescription(description: String) {
        val editDescription = findViewById<EditText>(R.id.etDescription)
        // setText fires afterTextChanged above, so loading a description also updates the counter.
        editDescription.setText(description)
    }

    override fun setCounter(text: String) {
        val counter = findViewById<TextView>(R.id.tvCounter)
        counter.text = text
    }

    private fun initMenu(menu: Menu) {
        // The !! throws if the inflated menu has no closeMark item. Returning false leaves the
        // click unconsumed for the usual menu handling.
        menu.findItem(R.id.closeMark)!!.setOnMenuItemClickListener {
            presenter.onCloseClick()
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        initMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

}
