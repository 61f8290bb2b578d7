/*
 * Lists the calls SignUpPresenter makes on the sign-up screen: two error dialogs, plus the legal
 * text with its two clickable ranges.
 */
package com.ixneria.android.ui.register.signup.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface SignUpView extends BaseView {
    void showEmailOrPasswordError(String title, String subtitle, String action);

    void showAlreadyUsedEmailError(String title, String message, String possitive, String negative);

    void setFirstSpan(int start, int end);

    void setLegalText(String legal, int start1, int end1, int start2, int end2);

    void setSecondSpan(int start, int end);
}
