/*
 * View contract for the delete account screen, adding to BaseView the confirmation dialog the
 * presenter asks for.
 */
package com.ixneria.android.ui.deleteaccount.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface DeleteAccountView extends BaseView{
    public void showConfirmDeleteAccount(String title, String message,
                                         String cancelTitle,
                                         String okTitle);
}
