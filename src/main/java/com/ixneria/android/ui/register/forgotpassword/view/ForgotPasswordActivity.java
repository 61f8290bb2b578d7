/*
 * Hosts the forgot-password form and forwards user input to the presenter, which calls back to
 * enable or disable the confirm button and show the result dialog. setupComponent builds the
 * dependency graph with this activity as both presentation context and view, then injects the
 * presenter and the keyboard behaviour. Views arrive through binding annotations. Edits, confirm
 * clicks and back clicks go straight to the presenter. A keyboard listener is attached to the
 * layout root during view setup and released in destroy.
 */
package com.ixneria.android.ui.register.forgotpassword.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixneria.android.R;
import com.ixneria.android.behaviours.chats.SoftKeyboardListenerBehaviour;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.register.forgotpassword.DaggerForgotPasswordViewComponent;
import com.ixneria.android.common.di.components.register.forgotpassword.ForgotPasswordViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.ForgotPasswordViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.register.forgotpassword.presenter.ForgotPasswordPresenter;

import javax.inject.Inject;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {

    @Inject
    ForgotPasswordPresenter forgotPasswordPresenter;

    @Inject
    SoftKeyboardListenerBehaviour softKeyboardListenerBehaviour;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.forgotPasswordMsg)
    TextView forgotPasswordMsg;

    @BindView(R.id.mainLayout)
    ViewGroup mainLayout;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // This activity is handed to both the presentation module and the view module, so the
        // presenter built by this graph talks back to this instance.
        component = DaggerForgotPasswordViewComponent.builder()
                .applicationComponent(appComponent)
                .presentationModule(new PresentationModule(this))
                .userModule(new UserModule())
                .forgotPasswordViewModule(new ForgotPasswordViewModule(this))
                .build();
        ((ForgotPasswordViewComponent) component).inject(this);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected int getBaseLayout() {
        return 0;
    }

    @Override
    protected void initViews() {
        configureKeyboardListener();
        // Starts with a colour state list. The enable and disable methods later set a single
        // colour, which replaces this list.
        confirm.setTextColor(getResources().getColorStateList(R.color.button_dark_color));
    }

    private void configureKeyboardListener() {
        // The first child of the content frame is the root of this activity's inflated layout, so
        // the listener watches the whole form.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        softKeyboardListenerBehaviour.inject(root, null);

        SoftKeyboardListenerBehaviour.OnKeyboardChanged onKeyboardChanged = new SoftKeyboardListenerBehaviour.OnKeyboardChanged() {
            @Override
            public void onKeyboardHeightMeasured(int height) {

            }

            @Override
            public void onKeyboardShown() {

            }

            @Override
            public void onKeyboardHidden() {

            }
        };

        softKeyboardListenerBehaviour.startListener(onKeyboardChanged);
    }


    private void moveUp() {
        // Title and message move to absolute positions, while mainLayout moves relatively. A
        // moveUp followed by moveDown restores mainLayout (-40 dp then +40 dp), but calling either
        // twice in a row shifts it twice.
        title.animate().x(getMarginInPx(60)).y(getMarginInPx(10));
        forgotPasswordMsg.animate().y(getMarginInPx(56));
        mainLayout.animate().yBy(getMarginInPx(-40));
    }

    private void moveDown() {
        title.animate().x(getMarginInPx(32)).y(getMarginInPx(56));
        forgotPasswordMsg.animate().y(getMarginInPx(120));
        mainLayout.animate().yBy(getMarginInPx(40));
    }

    /**
     * Converts dp to pixels with the display density. For example, 40 dp at density 2.0 gives 80
     * px, and the int cast drops any fraction, so 40 dp at density 1.5 gives 60 px.
     */
    private int getMarginInPx(int dp){

        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    @Override
    public void destroy() {
        // Releases the listener started in configureKeyboardListener.
        softKeyboardListenerBehaviour.onDestroy();
    }

    @Override
    protected BasePresenter getPresenter() {
        return forgotPasswordPresenter;
    }

    @OnClick(R.id.confirm)
    public void onConfirm() {
        // The raw text is passed as is. The presenter validates it when building the Email.
        forgotPasswordPresenter.onForgotPasswordClick(email.getText().toString());
    }

    @OnTextChanged(value = R.id.email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEmailChanged(CharSequence text) {
        // Runs after each edit with the final text, keeping the presenter's copy of the email
        // current.
        forgotPasswordPresenter.onEmailChanged(text.toString());
    }

    @OnClick({R.id.backButton})
    public void onBackButtonClicked() {
        forgotPasswordPresenter.onBackPressed();
    }

    @Override
    public void showDialog(String title, String message, String possitiveText) {
        new ModalDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(possitiveText, (dialog, which) -> {
                    // The presenter is told first, so navigation back is requested before the
                    // dialog dismisses itself.
                    forgotPasswordPresenter.onEmailSendedDialogDismiss();
                    dialog.dismiss();
                })
                .build()
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void enableConfirmButton() {
        confirm.setEnabled(true);
        // Enabled state and text colour change together: white when enabled here, grey when
        // disabled below.
        confirm.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void disableConfirmButton() {
        confirm.setEnabled(false);
        confirm.setTextColor(getResources().getColor(R.color.grey_text));

    }
}
