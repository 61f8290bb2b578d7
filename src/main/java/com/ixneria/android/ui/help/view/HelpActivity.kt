/*
 * Help screen activity that takes its presenter from a Dagger component built on the application
 * component. The lateinit helpPresenter is filled only by the inject call in setupComponent, so
 * nothing may ask for the presenter before that runs. initViews then wires the support, terms and
 * privacy buttons so that each click goes to HelpPresenter, which does the navigation.
 */
package com.ixneria.android.ui.help.view

import android.widget.Button
import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.help.DaggerHelpViewComponent
import com.ixneria.android.common.di.components.help.HelpViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.help.HelpViewModule
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.help.presenter.HelpPresenter
import javax.inject.Inject

class HelpActivity : BaseActivity(), HelpView {
    @Inject
    lateinit var helpPresenter: HelpPresenter

    override fun getPresenter() = helpPresenter

    override fun setupComponent(appComponent: ApplicationComponent) {
        // The built component is stored in the inherited field and cast back to HelpViewComponent,
        // because inject is declared on that help-specific interface.
        component = DaggerHelpViewComponent.builder()
            .applicationComponent(appComponent)
            .presentationModule(PresentationModule(this))
            .helpViewModule(HelpViewModule(this))
            .build()
        (component as HelpViewComponent).inject(this)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_help
    }

    override fun initViews() {
        setDisplayHomeAsUpEnabled(true)
        val btSupport = findViewById<Button>(R.id.btSupport)
        btSupport.setOnClickListener {
            presenter.onSupportClick()
        }
        val btTerms = findViewById<Button>(R.id.btTerms)
        btTerms.setOnClickListener {
            presenter.onTermsClick()
        }
        val btPrivacy = findViewById<Button>(R.id.btPrivacy)
        btPrivacy.setOnClickListener {
            presenter.onPrivacyClick()
        }
    }

    override fun destroy() {
    }
}
