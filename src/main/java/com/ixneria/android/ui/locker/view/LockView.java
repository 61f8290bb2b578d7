/*
 * Calls the lock-screen presenter makes on its view: it shows and hides the two fingerprint
 * dialogs, drives four digit indicators, and reports or clears a password error.
 */
package com.ixneria.android.ui.locker.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface LockView extends BaseView
{
    void showFingerprintDialog();

    void hideFingerprintDialog();

    void showFingerprintError();

    void hideFingerprintErrorDialog();

    void resetDigits();

    void setFirstDigitChecked();

    void setSecondDigitChecked();

    void setThirdDigitChecked();

    void setFourthDigitChecked();

    void cleanPasswordError();

    void showPasswordError(String message);

}
