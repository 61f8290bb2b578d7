package com.ixneria.android.ui.settings.account.view;

/**
 * Adds a dialog error and a show and hide pair for an inline phone error to the shared property
 * view.
 */
public interface ChangePhoneView extends ChangeUserPropertyBaseView {

    void showPhoneNotValidError();

    void showInlinePhoneNotValidError();

    void hideInlinePhoneNotValidError();
}
