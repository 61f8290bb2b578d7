/*
 * Hosts the therapist preferences screen. It wires three buttons to PreferencesSettingsPresenter,
 * which opens the area, availability and capacity editors. When an editor returns,
 * onActivityResult matches its request code and hands successful results back to the presenter.
 * The presenter then calls showMessage, which displays a styled Snackbar over the scroll
 * container.
 */
package com.ixneria.android.ui.settings.preferences.view

import android.content.Intent
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.google.android.material.snackbar.Snackbar
import com.ixneria.android.R
import com.ixneria.android.common.constants.BundleConstants
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.preferences.DaggerPreferencesSettingsViewComponent
import com.ixneria.android.common.di.components.settings.preferences.PreferencesSettingsViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.settings.preferences.PreferencesSettingsViewModule
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.settings.preferences.presenter.PreferencesSettingsPresenter

import javax.inject.Inject

class PreferencesSettingsActivity : BaseActivity(), PreferencesSettingsView {

    /**
     * Filled by inject in setupComponent and returned by getPresenter for the click handlers and
     * result callbacks.
     */
    @Inject
    open lateinit var preferencesSettingsPresenter: PreferencesSettingsPresenter

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_therapist_preferences
    }

    override fun getPresenter(): PreferencesSettingsPresenter {
        return preferencesSettingsPresenter
    }

    /**
     * The up arrow is enabled here alongside the listeners, so the screen can be left through the
     * action bar.
     */
    override fun initViews() {
        setDisplayHomeAsUpEnabled(true)

        findViewById<Button>(R.id.btAreas).setOnClickListener {
            presenter.onAreasClick()
        }

        findViewById<Button>(R.id.btAvailability).setOnClickListener {
            presenter.onAvailabilityClick()
        }

        findViewById<Button>(R.id.btCapacity).setOnClickListener {
            presenter.onCapacityClick()
        }

    }

    /**
     * The built component is kept in the base class field. It must be cast to
     * PreferencesSettingsViewComponent to reach inject.
     */
    override fun setupComponent(appComponent: ApplicationComponent?) {
        component = DaggerPreferencesSettingsViewComponent.builder()
                .applicationComponent(appComponent)
                .presentationModule(PresentationModule(this))
                .preferencesSettingsViewModule(PreferencesSettingsViewModule(this))
                .build()

        (component as PreferencesSettingsViewComponent).inject(this)
    }

    override fun destroy() {

    }

    override fun showMessage(text: String) {
        // The Snackbar anchors to the NestedScrollView with id nvContainer, so that view must
        // exist in activity_therapist_preferences.
        val snackbar = Snackbar.make(findViewById<NestedScrollView>(R.id.nvContainer), text, Snackbar.LENGTH_LONG)

        val snackbarView = snackbar.view
        // The cast assumes the Snackbar's layout params carry margins. Any other type throws
        // ClassCastException.
        val layoutParams = snackbarView.layoutParams as ViewGroup.MarginLayoutParams


        // Each side grows by 25 px on top of its current value, because setMargins takes pixels.
        // For example, a left margin of 0 becomes 25.
        layoutParams.setMargins(layoutParams.leftMargin + 25, layoutParams.topMargin + 25,
                layoutParams.rightMargin + 25, layoutParams.bottomMargin + 25)


        // Reassigning the params makes the view lay out again with the new margins.
        snackbarView.layoutParams = layoutParams

        snackbarView.setBackgroundResource(R.drawable.snackbar_purple_radius)

        // snackbar_text is the Material library's id for the message TextView inside the Snackbar.
        val snackbarTextView = snackbarView.findViewById(R.id.snackbar_text) as TextView
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        snackbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.snackbar_textsize))
        snackbar.show()
    }

    /**
     * The three checks are independent, and each request code matches at most one of them. Codes
     * from other requests fall through with no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only BundleConstants.RESULT_OK counts as success. Any other result, including a cancel, shows no
        // message.
        if (requestCode == BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_THERAPIST_AREA && resultCode == BundleConstants.RESULT_OK) {
            presenter.onChangeAreaSuccess()
        }
        if (requestCode == BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_THERAPIST_AVAILABILITY && resultCode == BundleConstants.RESULT_OK) {
            presenter.onChangeAvailabilitySuccess()
        }
        if (requestCode == BundleConstants.REQUEST_CODE_CONFIRM_CHANGE_THERAPIST_CAPACITY && resultCode == BundleConstants.RESULT_OK) {
            presenter.onChangeCapacitySuccess()
        }

    }
}
