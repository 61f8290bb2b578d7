/*
 * Shows the lock screen. Ten digit buttons and a delete button send input to an injected
 * LockPresenter. The presenter calls back through LockView to light up four digit indicators,
 * vibrate on a wrong entry, and show or hide a fingerprint prompt or a fingerprint error dialog.
 * setupComponent builds the Dagger component and injects the presenter. initViews then gets the
 * vibrator, tints the status bar and clears the indicators. Both dialogs share one isDialogShown
 * flag, so these methods keep at most one of them open at a time.
 */
package com.ixneria.android.ui.locker.view;

import android.os.Build;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.DaggerLockerViewComponent;
import com.ixneria.android.common.di.components.LockerViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.LockerViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.locker.presenter.LockPresenter;

import javax.inject.Inject;

public class LockActivity extends BaseActivity implements LockView
{
    /**
     * Assigned by inject in setupComponent and null until then; the click handlers and both dialog
     * buttons dereference it.
     */
    @Inject
    LockPresenter presenter;


    /**
     * Fetched in initViews and used only by showPasswordError.
     */
    private Vibrator                     vibrator;
    /**
     * The four indicator images. Their enabled state is all the presenter changes, through
     * resetDigits and the set...DigitChecked methods.
     */
    @BindView(R.id.digit0)
    ImageView  digit0;
    @BindView(R.id.digit1)
    ImageView                            digit1;
    @BindView(R.id.digit2)
    ImageView                            digit2;
    @BindView(R.id.digit3)
    ImageView                            digit3;

    /**
     * Rebuilt on each showFingerprintDialog that gets past the flag check, and set to null by
     * hideFingerprintDialog.
     */
    private ModalDialog fingerprintDialog;

    private ModalDialog fingerprintErrorDialog;

    /**
     * Shared by both dialogs. It is set when either dialog is shown and cleared only when
     * hideDialog dismisses a non-null dialog. Example: with the fingerprint dialog open,
     * showFingerprintError does nothing and fingerprintErrorDialog stays null, so a later
     * hideFingerprintErrorDialog also does nothing.
     */
    private boolean isDialogShown;

    @Override
    protected void initViews()
    {
        vibrator = (Vibrator) getSystemService        (VIBRATOR_SERVICE);
        // Changing the status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor            (this, R.color.purple));
        }
        Log.i(LockActivity.class.getSimpleName(), "APP LOCKED");
        // Needs the digit views already bound, or this throws NullPointerException; the screen
        // starts with all four indicators disabled.
        resetDigits();
    }

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.activity_locker;
    }

    @Override
    protected BasePresenter getPresenter()
    {
        return presenter;
    }

    @Override
    public void destroy()
    {

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent)
    {
        // Stores the component in the inherited field and then injects this activity, which is
        // what assigns presenter.
        component = DaggerLockerViewComponent.builder()
                                               .applicationComponent(appComponent)
                                               .presentationModule(new PresentationModule(this))
                                               .lockerViewModule(new LockerViewModule(this))
                                               .build();
        ((LockerViewComponent) component).inject(this);
    }

    @Override
    protected int getBaseLayout()
    {
        return 0;
    }

    @Override
    public void showFingerprintDialog()
    {
        // A call made while either dialog is up is ignored, so dialogs never stack.
        if (!isDialogShown) {
            isDialogShown     = true;
            fingerprintDialog = initFingerprintDialog();
            fingerprintDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void hideFingerprintDialog()
    {
        // Dismisses only if the dialog exists and the flag is set. The field is cleared either
        // way, so the next show builds a fresh dialog.
        hideDialog(fingerprintDialog);
        this.fingerprintDialog = null;
    }

    private void hideDialog(ModalDialog dialog)
    {
        if (dialog != null && isDialogShown) {
            isDialogShown        = false;
            dialog.dismiss();
        }
    }

    @Override
    public void showFingerprintError()
    {
        if (!isDialogShown) {
            isDialogShown          = true;
            fingerprintErrorDialog = initfingerPrintErrorDialog();
            fingerprintErrorDialog.show(getSupportFragmentManager(), null);
        }
    }

    private ModalDialog initfingerPrintErrorDialog()
    {
        View messageView = View.inflate(this, R.layout.fingerprint_dialog_error_message, null);
        // The positive button only reports to the presenter. Nothing in this class resets
        // isDialogShown on that click, so the flag stays set until hideFingerprintErrorDialog
        // runs.
        return new ModalDialog.Builder().setTitle(getResources().getString(R.string.error_default_title))
                                          .setMessage(messageView)
                                          .setPositiveButton(getResources().                                  getString(R.string.fingerprint_dialog_affirmative_button),
                                                  (dialog, which) ->presenter.onFingerprintErrorDissmiss())
                                          .build();
    }

    @Override
    public void hideFingerprintErrorDialog()
    {
        hideDialog(fingerprintErrorDialog);
        this.fingerprintErrorDialog = null;
    }

    @Override
    public void resetDigits()
    {
        // Turns every indicator off; nothing else in this class turns one off, and the
        // set...Checked methods turn them back on one at a time.
        this.digit0.setEnabled(false);
        this.digit1.setEnabled(false);
        this.digit2.setEnabled(false);
        this.digit3.setEnabled(false);
    }

    @Override
    public void setFirstDigitChecked()
    {
        digit0.setEnabled(true);
    }

    @Override
    public void setSecondDigitChecked()
    {
        digit1.setEnabled(true);
    }

    @Override
    public void setThirdDigitChecked()
    {
        digit2.setEnabled(true);
    }

    @Override
    public void setFourthDigitChecked()
    {
        digit3.setEnabled(true);
    }

    @Override
    public void cleanPasswordError()
    {

    }

    @Override
    public void showPasswordError(String error)
    {
        // A single 100 millisecond vibration is the only feedback this class gives for a wrong
        // entry.
        vibrator.vibrate(100);
    }

    private ModalDialog initFingerprintDialog()
    {
        View messageView = View.inflate(this, R.layout.fingerprint_dialog_message, null);
        // Built the same way as the error dialog, but titled with the passcode authentication
        // reason; its positive button calls onClickPossitiveFingerprintDialog.
        return new ModalDialog.Builder().setTitle(getResources().getString(R.string.passcode_authentication_reason))
                                          .setMessage(messageView)
                                          .setPositiveButton(getResources().getString(R.string.fingerprint_dialog_affirmative_button),
                                                  (dialog, which) -> presenter.onClickPossitiveFingerprintDialog())
                                          .build();
    }

    @OnClick({R.id.button0,R.id.button1,R.id.button2,R.id.button3,R.id.button4,R.id.button5,R.id.button6,R.id.button7,R.id.button8,R.id.button9})
    public void onClickDigit(View view)
    {
        // -1 marks an id outside the ten digit buttons, and such a click is not forwarded.
        // Example: button7 maps to 7 and calls presenter.onClickDigit(7).
        int number = -1;

        switch (view.getId()) {
            case R.id.button0:
                number = 0;
                break;
            case R.id.button1:
                number = 1;
                break;
            case R.id.button2:
                 number = 2;
                break;
            case R.id.button3:
                number = 3;
                break;
            case R.id.button4:
                number = 4;
                break;
            case R.id.button5:
                number = 5;
                break;
            case R.id.button6:
                number = 6;
                break;
            case R.id.button7:
                number = 7;
                break;
            case R.id.button8:
                number = 8;
                break;
            case R.id.button9:
                number = 9;
                break;
        }

        if (number != -1) {
            presenter.onClickDigit(number);
        }
    }

    @OnClick(R.id.deleteDigitButton)
    public void onClickDeleteDigit()
    {
        // Sends no argument; which digit is removed is decided in the presenter.
        presenter.delete();
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the system's default back action is skipped and the presenter
        // decides what back does.
        presenter.onBackPressed();
    }
}
