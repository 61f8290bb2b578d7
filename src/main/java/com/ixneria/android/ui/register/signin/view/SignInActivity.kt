/*
 * Hosts the sign-in screen. It builds its Dagger component, injects the presenter and the keyboard
 * behaviour, and then wires the keyboard listener and the button clicks. Typed credentials and
 * taps on the forgot-password and new-user controls are passed to SignInPresenter, which decides
 * what happens next. A footer group is hidden while the soft keyboard is up and shown again when
 * it closes. An intent extra can jump straight to the new-user flow, and both routes into that
 * flow set EventTracker.chatOpensForFirstTime before calling the presenter.
 */
package com.ixneria.android.ui.register.signin.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.ixneria.android.R
import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.components.register.signIn.DaggerSignInViewComponent
import com.ixneria.android.common.di.components.register.signIn.SignInViewComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule
import com.ixneria.android.common.di.modules.views.SignInViewModule
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker
import com.ixneria.android.ui.common.base.BaseActivity
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter
import com.ixneria.android.ui.register.signin.presenter.SignInPresenter

import javax.inject.Inject

class SignInActivity : BaseActivity(), SignInView {

    /**
     * Filled by inject in setupComponent, so it must be set before any click listener or
     * setDataToPresenter runs.
     */
    @Inject lateinit var signInPresenter: SignInPresenter
    @Inject lateinit var softKeyboardListenerBehaviour: SoftKeyboardListenerBehaviour

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_sign_in
    }

    override fun getBaseLayout(): Int {
        return 0
    }

    override fun initViews() {
        configureKeyboardListener()
        initClickListeners()
    }

    private fun configureKeyboardListener() {
        // The first child of the window's content view is the inflated layout root, so the
        // behaviour watches this activity's own layout.
        val contentWrapper = findViewById<View>(android.R.id.content) as ViewGroup
        val rootLayout = contentWrapper.getChildAt(0)

        softKeyboardListenerBehaviour.inject(rootLayout, null)
        val keyboardListener = object : SoftKeyboardListenerBehaviour.OnKeyboardChanged {
            override fun onKeyboardShown() {
                // The footer is looked up on every callback instead of being cached. GONE also
                // frees its space, so the form can use the area above the keyboard.
                val footerView: Group = this@SignInActivity.findViewById(R.id.footer)
                footerView.visibility = View.GONE
            }

            // Only the shown and hidden transitions matter here, so the measured height is
            // ignored.
            override fun onKeyboardHeightMeasured(keyboardHeight: Int) {
            }

            override fun onKeyboardHidden() {
                val footerView: Group = this@SignInActivity.findViewById(R.id.footer)
                footerView.visibility = View.VISIBLE
            }
        }
        softKeyboardListenerBehaviour.startListener(keyboardListener)
    }

    private fun initClickListeners() {
        findViewById<Button>(R.id.loginButton).setOnClickListener {
            // Both fields are read when the button is tapped, so the presenter gets whatever is
            // typed at that moment, including empty strings.
            signInPresenter.onSignInClick(findViewById<EditText>(R.id.emailField).text.toString(),
                    findViewById<EditText>(R.id.passwordField).text.toString())
        }

        findViewById<TextView>(R.id.forgotPassword).setOnClickListener {
            signInPresenter.onForgotPasswordClick()
        }

        findViewById<Button>(R.id.newUserButton).setOnClickListener {
            // The flag is set before the presenter call, in the same order that setDataToPresenter
            // uses.
            EventTracker.chatOpensForFirstTime = true
            signInPresenter.onNewUserClick()
        }
    }

    override fun destroy() {
        // Releases the keyboard behaviour that configureKeyboardListener started.
        softKeyboardListenerBehaviour.onDestroy()
    }

    override fun getPresenter(): BasePresenter<*> {
        return signInPresenter
    }

    override fun setupComponent(appComponent: ApplicationComponent) {
        // Builds the per-screen graph on top of the application component. The cast is needed
        // because component is held as a more general type, and inject then fills the @Inject
        // fields.
        component = DaggerSignInViewComponent.builder()
                .applicationComponent(appComponent)
                .presentationModule(PresentationModule(this))
                .signInViewModule(SignInViewModule(this))
                .softKeyboardListenerModule(SoftKeyboardListenerModule())
                .build()
        (component as SignInViewComponent).inject(this)
    }

    override fun setDataToPresenter(intent: Intent?) {
        if (intent != null && intent.hasExtra("bundle_const_login_direct_sign_up")) {
            val shouldOpenSignUp = intent.extras?.getBoolean("bundle_const_login_direct_sign_up")
            // Only an explicit true opens the new-user flow. A missing extra, null extras or false
            // leave the sign-in form showing.
            if (shouldOpenSignUp != null && shouldOpenSignUp) {
                EventTracker.chatOpensForFirstTime = true
                signInPresenter.onNewUserClick()
            }
        }
    }
}
