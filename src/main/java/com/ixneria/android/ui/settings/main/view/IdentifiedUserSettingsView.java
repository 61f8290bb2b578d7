/*
 * Lists the display operations a presenter can drive on the identified-user settings screen:
 * version and environment text, notification and security toggles, hiding optional sections, and a
 * delete-account confirmation.
 */
package com.ixneria.android.ui.settings.main.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface IdentifiedUserSettingsView extends BaseView {
    void showAppVersion(String appVersion);
    void showEnviroment(String env);
    void showNotifications(boolean flag);
    void disableSecurity();
    void enableSecurity();
    void showSubscriptionError();
    void hideSubscriptionError();
    void hideSubscriptionItem();
    void hideContracts();
    void hideDeleteAccount();
    void hideTests();
    void showConfirmDeleteAccount(String title, String message, String confirm, String cancel);
}
