/*
 * Renders the settings screen for an identified user and serves as the passive view for
 * IdentifiedUserSettingsPresenter. setupComponent supplies the presenter through Dagger injection,
 * and onViewCreated wires each settings row to a presenter callback. The presenter answers through
 * the IdentifiedUserSettingsView methods below. These only change visibility, switch state or text
 * of views looked up through requireView(), so they must run while the fragment's view exists. The
 * two switches are made non-clickable so taps reach their row containers instead. In this class
 * their checked state is set only by showNotifications, enableSecurity and disableSecurity.
 */
package com.ixneria.android.ui.settings.main.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.main.DaggerIdentifiedUserSettingsViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.main.IdentifiedUserSettingsViewModule
import com.ixneria.android.ui.common.base.BaseFragment
import com.ixneria.android.ui.components.dialogs.ModalDialog
import com.ixneria.android.ui.settings.main.presenter.IdentifiedUserSettingsPresenter

import javax.inject.Inject

class IdentifiedUserSettingsFragment : BaseFragment(), IdentifiedUserSettingsView {

    /**
     * Filled by inject(this) in setupComponent. Reading it before that throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    @Inject
    lateinit var settingsPresenter: IdentifiedUserSettingsPresenter
    /**
     * Every click handler below reaches the presenter through this override, via the Kotlin
     * presenter property.
     */
    protected override fun getPresenter(): IdentifiedUserSettingsPresenter {
        return settingsPresenter
    }

    protected override fun destroy() {
    }

    protected override fun setupComponent(applicationComponent: ApplicationComponent) {
        // Builds the view component with this fragment as the view and the host activity for
        // PresentationModule, then injects settingsPresenter. activity!! throws if the fragment is
        // not attached when this runs.
        DaggerIdentifiedUserSettingsViewComponent.builder()
                .applicationComponent(applicationComponent)
                .identifiedUserSettingsViewModule(IdentifiedUserSettingsViewModule(this))
                .presentationModule(PresentationModule(activity!!))
                .userModule(UserModule())
                .build()
                .inject(this)
    }

    protected override fun getLayoutResourceId(): Int {
        return R.layout.fragment_identified_settings
    }

    protected override fun initViews(rootView: View?) {
    }

    protected override fun destroyViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Disabling taps on the switches makes the surrounding row handle the click (see
        // initOnClickCallBacks), so the switch does not flip by itself.
        requireView().findViewById<SwitchCompat>(R.id.notificationsSwitch).isClickable = false
        requireView().findViewById<SwitchCompat>(R.id.securityCodeSwitch).isClickable = false

        initOnClickCallBacks()
    }

    private fun initOnClickCallBacks() {
        requireView().findViewById<LinearLayout>(R.id.myAccount).setOnClickListener { presenter.onClickMyAccount() }
        requireView().findViewById<LinearLayout>(R.id.mySubscription).setOnClickListener { presenter.onClickMySubscription() }
        requireView().findViewById<LinearLayout>(R.id.faq).setOnClickListener { presenter.onClickFaq() }
        // Sends the switch state as it was before the tap. Because the switch is not clickable,
        // the displayed value changes only if the presenter later calls showNotifications.
        requireView().findViewById<LinearLayout>(R.id.notificationsContainer).setOnClickListener { presenter.onClickNotifications(requireView().findViewById<SwitchCompat>(R.id.notificationsSwitch).isChecked) }
        requireView().findViewById<LinearLayout>(R.id.privacyPolicy).setOnClickListener { presenter.onClickPrivacyPolicy() }
        requireView().findViewById<LinearLayout>(R.id.terms).setOnClickListener { presenter.onClickTerms() }
        requireView().findViewById<LinearLayout>(R.id.deleteAccount).setOnClickListener { presenter.onClickDeleteAccount() }
        // No state is passed here. The security switch and the change-passcode row change only
        // when the presenter calls enableSecurity or disableSecurity.
        requireView().findViewById<LinearLayout>(R.id.securityCodeContainer).setOnClickListener { presenter.toggleLocker() }
        requireView().findViewById<LinearLayout>(R.id.changePasscodeContainer).setOnClickListener { presenter.onClickChangePassCode() }
        requireView().findViewById<LinearLayout>(R.id.myQuestionnaires).setOnClickListener { presenter.onClickMyQuestionnaires() }
        requireView().findViewById<LinearLayout>(R.id.contractsContainer).setOnClickListener { presenter.onClickContracts() }
    }

    override fun hideSubscriptionItem() {
        requireView().findViewById<LinearLayout>(R.id.subscriptionContainer).visibility = View.GONE
    }

    override fun showNotifications(activated: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.notificationsSwitch).isChecked = activated
    }

    override fun showAppVersion(versionName: String) {
        requireView().findViewById<TextView>(R.id.version).text = versionName
    }

    /**
     * Every call makes the label visible, and nothing in this class hides it again.
     */
    override fun showEnviroment(env: String) {
        requireView().findViewById<TextView>(R.id.environment).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.environment).text = env
    }

    override fun hideTests() {
        requireView().findViewById<LinearLayout>(R.id.myTestsContainer).visibility = View.GONE
    }

    override fun showConfirmDeleteAccount(title: String, description: String, possitiveButton: String, negativeButton: String) {
        // Account deletion is requested only from the positive button. The negative button and
        // cancelling just dismiss the dialog.
        val modal = ModalDialog.Builder()
                .setCancelable(true)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(possitiveButton) { dialog, _ ->
                    dialog.dismiss()
                    presenter.deleteAccount()
                }
                .setNegativeButton(negativeButton) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelListener { dialog, _ ->
                    dialog.dismiss()
                }
                .build()
        // Shown on the child fragment manager with a null tag, so each call adds another dialog,
        // even if one is already open.
        modal.show(childFragmentManager!!, null)
    }

    /**
     * Unchecks the switch and hides the change-passcode row in one step. As a result, that row is
     * visible only while security is shown as enabled.
     */
    override fun disableSecurity() {
        requireView().findViewById<SwitchCompat>(R.id.securityCodeSwitch).isChecked = false
        requireView().findViewById<LinearLayout>(R.id.changePasscodeContainer).visibility = View.GONE
    }

    /**
     * Mirror of disableSecurity: checks the switch and reveals the change-passcode row.
     */
    override fun enableSecurity() {
        requireView().findViewById<SwitchCompat>(R.id.securityCodeSwitch).isChecked = true
        requireView().findViewById<LinearLayout>(R.id.changePasscodeContainer).visibility = View.VISIBLE
    }

    override fun hideContracts() {
        requireView().findViewById<LinearLayout>(R.id.contractsContainer).visibility = View.GONE
    }

    override fun hideDeleteAccount() {
        requireView().findViewById<LinearLayout>(R.id.deleteAccount).visibility = View.GONE
    }

    override fun showSubscriptionError() {
        // The error icon is only toggled here and in hideSubscriptionError. The subscription row
        // itself is hidden separately by hideSubscriptionItem.
        requireView().findViewById<ImageView>(R.id.subscriptionErrorIcon).visibility = View.VISIBLE
    }

    override fun hideSubscriptionError() {
        requireView().findViewById<ImageView>(R.id.subscriptionErrorIcon).visibility = View.GONE
    }

    companion object {
        /**
         * SettingsActivity uses this both as the fragment transaction tag and as its marker for
         * which fragment is currently shown.
         */
        @JvmField
        val TAG: String = IdentifiedUserSettingsFragment::class.java.simpleName
    }
}
