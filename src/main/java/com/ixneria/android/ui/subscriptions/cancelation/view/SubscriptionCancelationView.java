package com.ixneria.android.ui.subscriptions.cancelation.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

public interface SubscriptionCancelationView extends BaseView {

    void showMaintenancePlan();

    /**
     * The first argument is used as the dialog title; confirm and deny are the button labels.
     */
    void showConfirmCancelation(String message, String description, String confirm, String deny);
}
