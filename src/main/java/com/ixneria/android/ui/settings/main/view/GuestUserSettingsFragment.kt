/*
 * Hosts the guest-user settings screen. setupComponent builds a Dagger component from the
 * application component, a view module bound to this fragment, a presentation module holding the
 * host activity and a user module, then injects the presenter that getPresenter returns. The
 * screen's only interaction is the sign-out button, which forwards to the presenter's
 * requestSignOut.
 */
package com.ixneria.android.ui.settings.main.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.settings.main.DaggerGuestUserSettingsViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.settings.main.GuestUserSettingsViewModule
import com.ixneria.android.ui.common.base.BaseFragment
import com.ixneria.android.ui.settings.main.presenter.GuestUserSettingsPresenter
import javax.inject.Inject

class GuestUserSettingsFragment : BaseFragment(), GuestUserSettingsView {

    @Inject
    lateinit var settingsPresenter: GuestUserSettingsPresenter

    override fun getPresenter(): GuestUserSettingsPresenter {
        return settingsPresenter
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_guest_settings
    }

    /**
     * settingsPresenter is lateinit, so reading it before this injection throws.
     */
    override fun setupComponent(applicationComponent: ApplicationComponent) {
        DaggerGuestUserSettingsViewComponent
                .builder()
                .applicationComponent(applicationComponent)
                .guestUserSettingsViewModule(GuestUserSettingsViewModule(this))
                .presentationModule(PresentationModule(activity))
                .userModule(UserModule())
                .build()
                .inject(this)
    }

    override fun initViews(rootView: View?) {
    }

    override fun destroyViews() {}

    override fun destroy() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getView() here returns the view passed in, and presenter resolves through getPresenter()
        // to the injected instance.
        getView()!!.findViewById<Button>(R.id.singOutButton).setOnClickListener { presenter.requestSignOut() }
    }

    companion object {

        @JvmField
        val TAG = GuestUserSettingsFragment::class.java.simpleName
    }
}
