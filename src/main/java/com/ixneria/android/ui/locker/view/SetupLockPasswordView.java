/*
 * Callbacks the setup passcode presenter uses to control the confirm button, the hint, the error
 * text and the field contents, on top of ToolBarView's calls.
 */
package com.ixneria.android.ui.locker.view;

import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;

public interface SetupLockPasswordView extends ToolBarView
{

    void disableConfirm();

    void enableConfirm();

    void showPascodeError(String passcode);

    void clearText();

    void setContentHint(String hint);

    void cleanErrors();
}
