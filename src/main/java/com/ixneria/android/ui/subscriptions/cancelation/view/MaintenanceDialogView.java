/*
 * Callbacks the maintenance presenter uses to update the bottom sheet and close it.
 */
package com.ixneria.android.ui.subscriptions.cancelation.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface MaintenanceDialogView extends BaseView {

    void hideOnSubscription();

    void setDescription(String description);
}
