/*
 * Marker view for renaming the user, adding nothing to the save-button contract.
 */
package com.ixneria.android.ui.settings.account.view;

public interface ChangeUserNameView extends ChangeUserPropertyBaseView {
}
