/*
 * Capacity settings screen: setupComponent builds a Dagger component from the application
 * component and injects the presenter, initViews wires the save button, and the options menu adds
 * a close item. Both user actions go to the presenter, which writes the capacity back into the
 * field through setCapacity. The presenter field is lateinit, so injection must run before
 * anything calls getPresenter.
 */
package com.ixneria.android.ui.settings.capacity.view

import android.view.Menu
import android.widget.Button
import android.widget.EditText

import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.capacity.CapacitySettingsViewComponent
import com.ixneria.android.common.di.components.settings.capacity.DaggerCapacitySettingsViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.settings.capacity.CapacitySettingsViewModule
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.settings.capacity.presenter.CapacitySettingsPresenter

import javax.inject.Inject

class CapacitySettingsActivity : BaseActivity(), CapacitySettingsView {

    @Inject
    lateinit var capacitySettingsPresenter: CapacitySettingsPresenter

    override fun getPresenter(): CapacitySettingsPresenter = capacitySettingsPresenter

    override fun getLayoutResourceId(): Int = R.layout.activity_edit_capacity

    override fun destroy() {}

    override fun setupComponent(appComponent: ApplicationComponent) {
        // The built component is kept in the base-class field, and the cast is what gives access
        // to inject. Without that call, reading capacitySettingsPresenter throws
        // UninitializedPropertyAccessException.
        component = DaggerCapacitySettingsViewComponent
                .builder()
                .applicationComponent(appComponent)
                .presentationModule(PresentationModule(this))
                .capacitySettingsViewModule(CapacitySettingsViewModule(this))
                .build()
        (component as CapacitySettingsViewComponent).inject(this)
    }

    override fun initViews() {
        setDisplayHomeAsUpEnabled(false)
        val saveButton = findViewById<Button>(R.id.btSave)
        saveButton.setOnClickListener {
            // The field is read when the button is clicked, so the presenter gets the raw text
            // unparsed, even when it is empty.
            presenter.onSaveClick((findViewById<EditText>(R.id.etCapacity)).text.toString())
        }
    }

    override fun setCapacity(capacity: Int) {
        val editCapacity = findViewById<EditText>(R.id.etCapacity)
        editCapacity.setText(capacity.toString())
    }

    private fun initMenu(menu: Menu) {
        menu.findItem(R.id.closeMark).setOnMenuItemClickListener {
            presenter.onCloseClick()
            // Returning false leaves the click unconsumed, so Android still passes it on to the
            // normal menu handling.
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        initMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

}
