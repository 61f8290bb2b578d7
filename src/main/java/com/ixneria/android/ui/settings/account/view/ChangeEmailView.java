/*
 * Adds to the shared property view show and hide calls for an invalid email and for a mismatched
 * confirmation.
 */
package com.ixneria.android.ui.settings.account.view;

public interface ChangeEmailView extends ChangeUserPropertyBaseView {

    void showErrorEmail(String message);

    void hideErrorEmail();

    void showEmailsNotMatch(String message);

    void hideEmailsNotMatch();
}
