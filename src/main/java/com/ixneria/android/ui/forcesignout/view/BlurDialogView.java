/*
 * Lets the presenter ask for the forced sign-out modal with its texts.
 */
package com.ixneria.android.ui.forcesignout.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface BlurDialogView extends BaseView {
    void showForceSignOutDialog(String title, String text, String buttonTitle);
}
