/*
 * Shows the therapist settings screen as a fragment and passes each tap on its buttons and
 * switches to an injected TherapistSettingsPresenter. The presenter then drives the screen back
 * through the TherapistSettingsView methods. Dagger builds the presenter in setupComponent, with
 * this fragment as the view and the host activity handed to PresentationModule. Click listeners
 * are attached once the view exists, because every lookup goes through requireView().
 */
package com.ixneria.android.ui.settings.main.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat

import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.main.DaggerTherapistSettingsViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.main.TherapistSettingsViewModule
import com.ixneria.android.ui.common.base.BaseFragment
import com.ixneria.android.ui.settings.main.presenter.TherapistSettingsPresenter

import javax.inject.Inject

class TherapistSettingsFragment : BaseFragment(), TherapistSettingsView {

    companion object {
        @JvmField
        val TAG: String = TherapistSettingsFragment::class.java.simpleName
    }

    /**
     * Set only by inject(this) in setupComponent. Being lateinit, reading it before that call
     * throws.
     */
    @Inject
    open lateinit var settingsPresenter: TherapistSettingsPresenter

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_therapist_settings
    }

    override fun getPresenter(): TherapistSettingsPresenter {
        return settingsPresenter
    }

    override fun initViews(rootView: View?) {

    }

    /**
     * A new component is built on each call. Passing this fragment to TherapistSettingsViewModule
     * is what ties the presenter's view to this screen.
     */
    override fun setupComponent(applicationComponent: ApplicationComponent) {
        DaggerTherapistSettingsViewComponent.builder()
                .applicationComponent(applicationComponent)
                .therapistSettingsViewModule(TherapistSettingsViewModule(this))
                .presentationModule(PresentationModule(activity))
                .userModule(UserModule())
                .build()
                .inject(this)
    }

    override fun destroy() {

    }

    /**
     * Listeners are attached here and not earlier, because requireView() throws until the fragment
     * has a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initOnClickCallBacks()
    }

    private fun initOnClickCallBacks() {

        requireView().findViewById<Button>(R.id.btMyAccount).setOnClickListener {
            presenter.onClickMyAccount()
        }

        requireView().findViewById<Button>(R.id.btMyPreferences).setOnClickListener {
            presenter.onClickMyPreferences()
        }

        requireView().findViewById<LinearLayout>(R.id.btMyQuestionnaires).setOnClickListener {
            presenter.onClickMyQuestionnaires()
        }

        requireView().findViewById<Button>(R.id.btIncentivePlan).setOnClickListener {
            presenter.onClickIncentivePlan()
        }

        // SwitchCompat toggles itself before the click listener runs, so the value passed is the
        // state before the tap. For example, tapping a switch that is off makes isChecked true,
        // and the presenter receives false.
        requireView().findViewById<SwitchCompat>(R.id.scNotifications).setOnClickListener {
            presenter.onClickNotifications(!requireView().findViewById<SwitchCompat>(R.id.scNotifications).isChecked)
        }

        // No state is passed here. The presenter decides, then calls enableSecurity or
        // disableSecurity to set the switch.
        requireView().findViewById<SwitchCompat>(R.id.scSecurityCode).setOnClickListener { presenter.onSecurityCodeClick() }

        requireView().findViewById<Button>(R.id.btChangePassCode).setOnClickListener { presenter.onClickChangePassCode() }

        requireView().findViewById<Button>(R.id.btHelp).setOnClickListener {
            presenter.onClickHelp()
        }

    }

    /**
     * Setting isChecked from code does not fire the OnClickListener above, so this does not call
     * back into the presenter.
     */
    override fun showNotifications(activated: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.scNotifications).isChecked = activated
    }

    override fun destroyViews() {
    }

    /**
     * Keeps the switch and the change-passcode button in step: the button is shown only while the
     * security code is on.
     */
    override fun enableSecurity() {
        requireView().findViewById<SwitchCompat>(R.id.scSecurityCode).isChecked = true
        requireView().findViewById<Button>(R.id.btChangePassCode).visibility = View.VISIBLE
    }

    override fun disableSecurity() {
        requireView().findViewById<SwitchCompat>(R.id.scSecurityCode).isChecked = false
        requireView().findViewById<Button>(R.id.btChangePassCode).visibility = View.GONE
    }

}
