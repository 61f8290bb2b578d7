/*
 * Package-private contract that lets a presenter switch the save button on and off.
 */
package com.ixneria.android.ui.settings.account.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

interface ChangeUserPropertyBaseView extends BaseView {
    void enableSaveButton();
    void disableSaveButton();
}
