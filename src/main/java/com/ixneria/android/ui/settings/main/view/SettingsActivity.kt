/*
 * Hosts the settings screen and swaps in one of three settings fragments (guest, identified user
 * or therapist) as SettingsPresenter directs through the SettingsView methods. setupComponent
 * builds the Dagger component and injects the presenter. Each fragment is created lazily once per
 * activity instance and then reused. addedFragmentTag records which fragment was last placed into
 * R.id.content, so a repeated request for the fragment already shown does nothing.
 */
package com.ixneria.android.ui.settings.main.view

import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.main.DaggerMainSettingsViewComponent
import com.ixneria.android.common.di.components.settings.main.MainSettingsViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.settings.main.MainSettingsViewModule
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.settings.main.presenter.SettingsPresenter

import javax.inject.Inject

class SettingsActivity : BaseActivity(), SettingsView {

    @Inject
    lateinit var settingsPresenter: SettingsPresenter
    override fun getPresenter(): SettingsPresenter {
        return settingsPresenter
    }

    /**
     * Lazy delegates create each fragment only on its first request. For example, switching guest
     * → identified → guest puts the same guest instance back rather than a new one.
     */
    private val therapistSettingsFragment: TherapistSettingsFragment by lazy { TherapistSettingsFragment() }
    private val identifiedUserSettingsFragment: IdentifiedUserSettingsFragment by lazy { IdentifiedUserSettingsFragment() }
    private val guestUserSettingsFragment: GuestUserSettingsFragment by lazy { GuestUserSettingsFragment() }
    protected override fun getLayoutResourceId(): Int = 0
    /**
     * Tag of the fragment last placed in R.id.content. It is null until the first show call, so
     * the first request of any kind always replaces.
     */
    private var addedFragmentTag: String? = null

    override fun destroy() {
    }

    protected override fun initViews() {
        setDisplayHomeAsUpEnabled(true)
    }

    override fun showGuestUserFragment() {
        // Example: two showGuestUserFragment calls in a row replace only once. The second call
        // sees the matching tag and returns without a transaction.
        if (addedFragmentTag != GuestUserSettingsFragment.TAG) {
            replaceFragment(R.id.content, guestUserSettingsFragment, GuestUserSettingsFragment.TAG, null)
            addedFragmentTag = GuestUserSettingsFragment.TAG
        }
    }

    override fun showIdentifiedUserFragment() {
        if (addedFragmentTag != IdentifiedUserSettingsFragment.TAG) {
            replaceFragment(R.id.content, identifiedUserSettingsFragment, IdentifiedUserSettingsFragment.TAG, null)
            addedFragmentTag = IdentifiedUserSettingsFragment.TAG
        }
    }

    override fun showTherapistFragment() {
        if (addedFragmentTag != TherapistSettingsFragment.TAG) {
            replaceFragment(R.id.content, therapistSettingsFragment, TherapistSettingsFragment.TAG, null)
            addedFragmentTag = TherapistSettingsFragment.TAG
        }
    }

    protected override fun setupComponent(appComponent: ApplicationComponent) {
        // The built component is stored in the inherited component field, then cast back to
        // MainSettingsViewComponent because inject(this) is declared on that type.
        this.component = DaggerMainSettingsViewComponent.builder()
                .applicationComponent(appComponent)
                .presentationModule(PresentationModule(this))
                .mainSettingsViewModule(MainSettingsViewModule(this))
                .build()
        (component as MainSettingsViewComponent).inject(this)
    }
}
