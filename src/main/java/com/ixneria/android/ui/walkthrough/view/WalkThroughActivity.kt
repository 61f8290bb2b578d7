/*
 * Hosts the walkthrough screen, which has a pager of pages, five radio buttons used as a page
 * indicator, and sign-in and sign-up buttons. setupComponent builds the Dagger component with this
 * activity as the view and injects the presenter and adapter. These lateinit fields throw if they
 * are read before injection. The presenter pushes the page list through setDataList into the
 * adapter. An intent flag can send the user straight to sign-up.
 */
package com.ixneria.android.ui.walkthrough.view

import android.content.Intent

import androidx.viewpager.widget.ViewPager

import com.ixneria.android.R
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.walkthrough.DaggerWalkThroughViewComponent
import com.ixneria.android.common.di.components.walkthrough.WalkThroughViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.views.WalkThroughViewModule
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter
import com.ixneria.android.ui.walkthrough.adapter.WalkThroughAdapter
import com.ixneria.android.ui.walkthrough.presenter.WalkThroughPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_walk_through.*

class WalkThroughActivity : BaseActivity(), WalkThroughView {

    // The injected presenter is the one returned from getPresenter.
    @Inject
    lateinit var walkThroughPresenter: WalkThroughPresenter

    // This adapter is shared with the presenter's data flow through setDataList.
    @Inject
    lateinit var adapter: WalkThroughAdapter

    override fun getPresenter(): BasePresenter<*> = walkThroughPresenter

    override fun getLayoutResourceId(): Int = R.layout.activity_walk_through

    override fun setupComponent(appComponent: ApplicationComponent) {
        // The view module receives this activity, which is how the presenter and adapter get their
        // WalkThroughView and WalkThroughActivity.
        component = DaggerWalkThroughViewComponent.builder()
                .applicationComponent(appComponent)
                .walkThroughViewModule(WalkThroughViewModule(this))
                .presentationModule(PresentationModule(this))
                .build()
        (component as WalkThroughViewComponent).inject(this)
    }

    override fun setDataToPresenter(intent: Intent?) {
        // Requires the extra to be present and true. For example, an intent carrying true goes to
        // sign-up at once. False, an absent extra or a null intent leaves the walkthrough showing.
        if (intent != null && intent.hasExtra("bundle_const_login_direct_sign_up")) {
            val directSignUp = intent.extras?.getBoolean("bundle_const_login_direct_sign_up")
            // getBoolean is reached through the safe call on extras, so the result is nullable and
            // is checked before use.
            if (directSignUp != null && directSignUp) {
                (presenter as WalkThroughPresenter).onSignUpClick()
            }
        }
    }

    // Click listeners and the pager are wired here, so the injected adapter must already be set.
    override fun initViews() {
        supportActionBar?.hide()
        initClickListeners()
        setupViewPager()
    }

    private fun setupViewPager() {
        vpImages.adapter = adapter
        vpImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Only positions 0 to 4 change the indicator. For example, selecting page 2 checks
            // rbThree, and any other position leaves the current button checked.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> rbOne.isChecked = true
                    1 -> rbTwo.isChecked = true
                    2 -> rbThree.isChecked = true
                    3 -> rbFour.isChecked = true
                    4 -> rbFive.isChecked = true
                }
            }
        })
    }

    private fun initClickListeners() {
        // Each button forwards to the presenter, which decides the route.
        btLogin.setOnClickListener { (presenter as WalkThroughPresenter).onSignInClick() }
        btSignUp.setOnClickListener { (presenter as WalkThroughPresenter).onSignUpClick() }
    }

    // Called by the presenter with the page list.
    override fun setDataList(dataList: List<WalkThroughData>) {
        adapter.setData(dataList)
    }

    override fun destroy() {}

}
