/*
 * Marker type for the password screen; it adds nothing to the shared property view.
 */
package com.ixneria.android.ui.settings.account.view;

public interface ChangePasswordView extends ChangeUserPropertyBaseView {
}
