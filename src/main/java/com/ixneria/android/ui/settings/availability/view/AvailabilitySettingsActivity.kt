/*
 * Shows three availability checkboxes and forwards save and close actions to the presenter, which
 * Dagger injects in setupComponent. When the presenter calls setAvailability, the box matching the
 * stored code is checked. The user's clicks keep at most one box checked, and Save passes all
 * three states on.
 */
package com.ixneria.android.ui.settings.availability.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Menu
import androidx.core.widget.CompoundButtonCompat
import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.availability.AvailabilitySettingsViewComponent
import com.ixneria.android.common.di.components.settings.availability.DaggerAvailabilitySettingsViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.settings.availability.AvailabilitySettingsViewModule
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.settings.availability.presenter.AvailabilitySettingsPresenter
import kotlinx.android.synthetic.main.activity_edit_availability.*
import javax.inject.Inject

class AvailabilitySettingsActivity : BaseActivity(), AvailabilitySettingsView {

    @Inject
    lateinit var availabilitySettingsPresenter: AvailabilitySettingsPresenter

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_edit_availability
    }

    override fun destroy() {
    }

    override fun getPresenter(): AvailabilitySettingsPresenter {
        return availabilitySettingsPresenter
    }

    override fun setupComponent(appComponent: ApplicationComponent?) {
        component = DaggerAvailabilitySettingsViewComponent
                .builder()
                .applicationComponent(appComponent)
                .presentationModule(PresentationModule(this))
                .availabilitySettingsViewModule(AvailabilitySettingsViewModule(this))
                .build()
        (component as AvailabilitySettingsViewComponent).inject(this)
    }

    override fun initViews() {
        this.setDisplayHomeAsUpEnabled(false)

        // Click listeners fire only on user taps, not when setAvailability sets isChecked. They
        // clear the other boxes only when a box becomes checked, so unchecking the selected box
        // leaves none checked and Save then sends nothing.
        cbMorning.setOnClickListener {
            if (cbMorning.isChecked) {
                cbAfternoon.isChecked = false
                cbBoth.isChecked = false
            }
        }
        cbAfternoon.setOnClickListener {
            if (cbAfternoon.isChecked) {
                cbMorning.isChecked = false
                cbBoth.isChecked = false
            }
        }
        cbBoth.setOnClickListener {
            if (cbBoth.isChecked) {
                cbAfternoon.isChecked = false
                cbMorning.isChecked = false
            }
        }

        // Checked-change listeners also fire on programmatic changes, so the tint follows both
        // user taps and setAvailability.
        cbBoth.setOnCheckedChangeListener{ button, checked ->
            CompoundButtonCompat.setButtonTintList(button,
                    ColorStateList.valueOf(Color.parseColor(if (checked) "#63dbc1" else "#6467D4"))) }
        cbAfternoon.setOnCheckedChangeListener{ button, checked ->
            CompoundButtonCompat.setButtonTintList(button,
                    ColorStateList.valueOf(Color.parseColor(if (checked) "#63dbc1" else "#6467D4"))) }
        cbMorning.setOnCheckedChangeListener{ button, checked ->
            CompoundButtonCompat.setButtonTintList(button,
                    ColorStateList.valueOf(Color.parseColor(if (checked) "#63dbc1" else "#6467D4"))) }

        btSave.setOnClickListener {
            presenter.onSaveClick(cbMorning.isChecked, cbAfternoon.isChecked, cbBoth.isChecked)
        }
    }

    /**
     * Codes 1, 2 and 3 check morning, afternoon and both; any other id clears all three, so 0
     * leaves every box unchecked.
     */
    override fun setAvailability(id: Int) {
        cbMorning.isChecked = id == 1
        cbAfternoon.isChecked = id == 2
        cbBoth.isChecked = id == 3
    }

    private fun initMenu(menu: Menu) {
        menu.findItem(R.id.closeMark).setOnMenuItemClickListener {
            presenter.onCloseClick()
            // Returning false does not consume the click, so the menu's normal item handling still
            // runs after onCloseClick.
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        initMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

}
