/*
 * Renders the sign-up form and forwards taps to SignUpPresenter, which calls back through the
 * SignUpView methods to show dialogs and the clickable legal text. setupComponent injects the
 * presenter and the keyboard behaviour. initViews then starts listening for the soft keyboard, and
 * while the keyboard is open the form slides up and the legal text is hidden. Field and click
 * bindings come from the @BindView and @OnClick annotations.
 */
package com.ixneria.android.ui.register.signup.view;

import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.register.signup.DaggerSignUpViewComponent;
import com.ixneria.android.common.di.components.register.signup.SignUpViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.chat.SoftKeyboardListenerModule;
import com.ixneria.android.common.di.modules.views.SignUpViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.register.signup.presenter.SignUpPresenter;

import javax.inject.Inject;

public class SignUpActivity extends BaseActivity implements SignUpView {

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.userNameField)
    EditText userName;

    @BindView(R.id.emailField)
    EditText email;

    @BindView(R.id.passwordField)
    EditText password;

    @BindView(butterknife.R.id.title)
    TextView title;

    @BindView(R.id.mainLayout)
    ViewGroup mainLayout;

    @BindView(R.id.onboardLegals)
    TextView legals;

    @Inject
    SignUpPresenter signUpPresenter;

    @Inject
    SoftKeyboardListenerBehaviour softKeyboardListenerBehaviour;

    /**
     * Built in setLegalText and must exist before bindSpan attaches spans to it.
     */
    private SpannableString legalsSpannable;

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        super.component = DaggerSignUpViewComponent.builder()
                .applicationComponent(applicationComponent)
                .presentationModule(new PresentationModule(this))
                .signUpViewModule(new SignUpViewModule(this))
                .softKeyboardListenerModule(new SoftKeyboardListenerModule())
                .build();
        ((SignUpViewComponent) super.component).inject(this);
    }

    @Override
    protected void initViews() {
        configureKeyboardListener();
    }

    private void configureKeyboardListener() {
        // The first child of the content frame is the inflated layout root, which the behaviour
        // watches for keyboard changes.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        softKeyboardListenerBehaviour.inject(rootView, null);
        SoftKeyboardListenerBehaviour.OnKeyboardChanged listener = new SoftKeyboardListenerBehaviour.OnKeyboardChanged() {

            @Override
            public void onKeyboardShown() {
                moveUp();
                // INVISIBLE rather than GONE keeps the legal text's space in the layout, so
                // surrounding views do not reflow while the form moves.
                legals.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
                moveDown();
                legals.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHeightMeasured(int height) {
            }
        };

        softKeyboardListenerBehaviour.startListener(listener);
    }

    /**
     * The title moves to absolute positions, while the form shifts relatively. moveDown's +48 dp
     * undoes the −48 dp applied here, so the two calls must alternate or the form drifts 48 dp per
     * extra call.
     */
    private void moveUp() {
        title.animate().x(getMarginInPx(64)).y(getMarginInPx(10));
        mainLayout.animate().yBy(getMarginInPx(-48));
    }

    private void moveDown() {
        title.animate().x(getMarginInPx(32)).y(getMarginInPx(56));
        mainLayout.animate().yBy(getMarginInPx(48));
    }

    /**
     * Converts dp to pixels for the current display and truncates the result. For example, 48 dp
     * at density 2.0 gives 96 px, and 10 dp at 1.5 gives 15 px.
     */
    private int getMarginInPx(int dimension) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, getResources().getDisplayMetrics());
    }

    /**
     * Unlocks the view and stops the keyboard listener started in configureKeyboardListener.
     */
    @Override
    public void destroy() {
        unBlockView();
        softKeyboardListenerBehaviour.onDestroy();
    }

    @Override
    protected BasePresenter getPresenter() {
        return this.signUpPresenter;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected int getBaseLayout() {
        return 0;
    }

    @Override
    public void setFirstSpan(int start, int end) {

    }

    @Override
    public void setSecondSpan(int start, int end) {

    }

    @Override
    public void showEmailOrPasswordError(String title, String subtitle, String action) {
        showTextDialog(title, subtitle, action);

    }

    /**
     * The negative button only dismisses the dialog; the positive one hands off to the presenter,
     * which routes to forgot-password.
     */
    @Override
    public void showAlreadyUsedEmailError(String title, String subtitle, String possitiveAction, String negativeAction) {
        ModalDialog.Builder builder = new ModalDialog.Builder();
        ModalDialog dialog =
                builder.setCancelable(true).setTitle(title).setMessage(subtitle)
                        .setNegativeButton(negativeAction, (dialog1, which) -> dialog1.dismiss())
                        .setPositiveButton(possitiveAction, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                signUpPresenter.onRememberPasswordClick();
                            }
                        }).build();
        // Shown as a fragment with a null tag.
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Passes the raw, untrimmed text of all three fields and leaves any checking to the presenter.
     */
    @OnClick(R.id.onboardRegisterButton)
    public void onRegisterButtonClicked() {

        String userNameString = userName.getText().toString();
        String emailString = email.getText().toString();
        String passwordString = password.getText().toString();
        signUpPresenter.onSignUpClick(userNameString, emailString, passwordString);
    }

    /**
     * Wraps the text, attaches the terms span to the first range and the privacy span to the
     * second, then displays the result. SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing when
     * text is inserted at their edges. LinkMovementMethod is what makes the TextView deliver taps
     * to the ClickableSpans; without it the links would not respond.
     */
    @Override
    public void setLegalText(String legals, int start1, int end1, int start2, int end2) {

        this.legalsSpannable = new SpannableString(legals);


        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(SignUpActivity.class.getSimpleName(), "terms clicked");
                signUpPresenter.onTermsClicked();
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(SignUpActivity.class.getSimpleName(), "privacy clicked");
                signUpPresenter.onPrivacyPolicyClicked();
            }
        };

        // Both ranges must lie within the text; an end past its length makes setSpan throw.
        bindSpan(termsSpan, start1, end1);
        bindSpan(privacySpan, start2, end2);

        this.legals.setText(legalsSpannable);
        this.legals.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindSpan(ClickableSpan span, int start, int end) {
        this.legalsSpannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Back navigation goes through the presenter, so the router decides where to go.
     */
    @OnClick(R.id.backButton)
    public void onBackButtonClicked() {
        this.signUpPresenter.onBackPressed();
    }
}
