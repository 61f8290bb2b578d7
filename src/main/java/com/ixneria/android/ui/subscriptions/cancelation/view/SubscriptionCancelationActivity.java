/*
 * Screen where the user asks to cancel a subscription. A click on the cancel button goes to the
 * presenter's requestCancelation. The two view methods let the presenter offer the maintenance
 * bottom sheet instead or ask for confirmation in a modal dialog. setupComponent injects the
 * presenter and one sheet fragment. initViews replaces that fragment with a restored one if there
 * is one, then attaches a listener that hands a successful subscription to the presenter's
 * onBackPressed.
 */
package com.ixneria.android.ui.subscriptions.cancelation.view;

import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.susbcriptions.CancelSubscriptionViewComponent;
import com.ixneria.android.common.di.components.susbcriptions.DaggerCancelSubscriptionViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.settings.subscription.CancelSubscriptionViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.subscriptions.cancelation.presenter.SubscriptionCancelationPresenter;

import javax.inject.Inject;

public class SubscriptionCancelationActivity extends BaseActivity implements SubscriptionCancelationView {

    /**
     * Used by both show and findFragmentByTag, so a restored sheet can be found again; the two
     * must use the same value.
     */
    private static final String MAINTENANCE_DIALOG_TAG = "maintenance_dialog";

    @Inject
    SubscriptionCancelationPresenter presenter;

    /**
     * Injected once (or taken from the fragment manager after a restore) and reused by every
     * showMaintenancePlan call, so the listener set in initViews stays attached.
     */
    @Inject
    MaintenanceBottomSheetDialogFragment maintenanceDialog;

    @Override
    protected void initViews() {
        setDisplayHomeAsUpEnabled(true);
        // After the activity is recreated, the fragment manager brings back its own sheet
        // instance, separate from the freshly injected one. Using the restored instance keeps the
        // listener on the sheet that is actually on screen.
        MaintenanceBottomSheetDialogFragment restoredDialog = (MaintenanceBottomSheetDialogFragment)
                getSupportFragmentManager().findFragmentByTag(MAINTENANCE_DIALOG_TAG);
        if (restoredDialog != null) {
            maintenanceDialog = restoredDialog;
        }
        // maintenanceDialog must already be injected here, because the listener is set on it
        // unconditionally.
        maintenanceDialog.setOnSuccesfullSubscriptionListener(()->{
            presenter.onBackPressed();
        });
    }

    @Override
    public void destroy() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_subscription_cancelation;
    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // component is kept in a field and must be cast to the concrete component type to reach
        // inject.
        component = DaggerCancelSubscriptionViewComponent.builder()
                .applicationComponent(appComponent)
                .cancelSubscriptionViewModule(new CancelSubscriptionViewModule(this))
                .presentationModule(new PresentationModule(this))
                .build();

        ((CancelSubscriptionViewComponent)component).inject(this);
    }

    @OnClick(R.id.cancelSubscriptionButton)
    public void onCancelClick(){
        presenter.requestCancelation();
    }

    @Override
    public void showMaintenancePlan(){
        // Tagged so a restored sheet can be looked up in the fragment manager by tag. A sheet that
        // is already added, as a restored one is, is not added again.
        if (!maintenanceDialog.isAdded()) {
            maintenanceDialog.show(getSupportFragmentManager(), MAINTENANCE_DIALOG_TAG);
        }
    }

    @Override
    public void showConfirmCancelation(String title, String description, String confirm, String deny) {
        // Not cancelable, so only its two buttons close it, and only the positive button leads to
        // confirmCancelation.
        new ModalDialog.Builder()
        .setCancelable(false)
        .setTitle(title)
        .setMessage(description)
        .setCautionMode(true)
        .setPositiveButton(confirm, (dialog, which) -> {
            // The dialog closes before the presenter acts on the confirmation.
            dialog.dismiss();
            presenter.confirmCancelation();
        })
        .setNegativeButton(deny, (dialog, which) -> dialog.dismiss())
        .build()
        .show(getSupportFragmentManager(), null);
    }
}
