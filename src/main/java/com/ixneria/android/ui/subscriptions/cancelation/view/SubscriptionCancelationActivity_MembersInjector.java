/*
 * Assigns the activity's two injected fields from providers. The constructor and create only hold
 * the providers. injectMembers rejects a null target with a NullPointerException, then sets the
 * bottom sheet field first and the presenter field second. Each static method calls its provider's
 * get once per injection and writes the result directly into the package-private field. That is
 * why neither field in the activity can be private.
 */
package com.ixneria.android.ui.subscriptions.cancelation.view;

import com.ixneria.android.ui.subscriptions.cancelation.presenter.SubscriptionCancelationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionCancelationActivity_MembersInjector implements MembersInjector<SubscriptionCancelationActivity> {
    private final Provider<MaintenanceBottomSheetDialogFragment> maintenanceDialogProvider;
    private final Provider<SubscriptionCancelationPresenter> presenterProvider;

    public SubscriptionCancelationActivity_MembersInjector(
            Provider<MaintenanceBottomSheetDialogFragment> maintenanceDialogProvider,
            Provider<SubscriptionCancelationPresenter> presenterProvider) {
        this.maintenanceDialogProvider = maintenanceDialogProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SubscriptionCancelationActivity> create(
            Provider<MaintenanceBottomSheetDialogFragment> maintenanceDialogProvider,
            Provider<SubscriptionCancelationPresenter> presenterProvider) {
        return new SubscriptionCancelationActivity_MembersInjector(maintenanceDialogProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SubscriptionCancelationActivity instance) {
        // The check comes before any provider is used, so a null target never triggers a get call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectMaintenanceDialog(instance, maintenanceDialogProvider);
        injectPresenter(instance, presenterProvider);
    }

    public static void injectMaintenanceDialog(
            SubscriptionCancelationActivity instance,
            Provider<MaintenanceBottomSheetDialogFragment> maintenanceDialogProvider) {
        instance.maintenanceDialog = maintenanceDialogProvider.get();
    }

    public static void injectPresenter(
            SubscriptionCancelationActivity instance,
            Provider<SubscriptionCancelationPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
