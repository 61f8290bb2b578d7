/*
 * Screen operations the forgot-password presenter calls: a titled result dialog and confirm-button
 * enabling.
 */
package com.ixneria.android.ui.register.forgotpassword.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface ForgotPasswordView extends BaseView {
    void showDialog(String title, String message, String possitiveText);

    void enableConfirmButton();

    void disableConfirmButton();
}
