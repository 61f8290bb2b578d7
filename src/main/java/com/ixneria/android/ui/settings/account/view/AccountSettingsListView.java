/*
 * The contract a presenter uses to drive the account settings list: showing the name and email,
 * asking to confirm account deletion with the given texts, and turning off editing of the name or
 * email.
 */
package com.ixneria.android.ui.settings.account.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface AccountSettingsListView extends BaseView {

  void showUserName(String userName);

  void showEmail(String email);

  void showConfirmDeleteAccount(String title, String message, String positiveText, String negativeText);

  void disableChangeUserName();

  void disableChangeEmail();
}
