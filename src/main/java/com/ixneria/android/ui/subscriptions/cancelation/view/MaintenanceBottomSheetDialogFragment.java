/*
 * Shows a bottom sheet that offers a maintenance plan, with its buttons wired to a presenter and a
 * successful subscription reported back through a listener. onCreateDialog inflates the layout,
 * injects the presenter, binds the views and hooks a callback into the sheet's behavior. When the
 * dialog is shown, the presenter starts and the sheet is expanded. The negative button, a swipe to
 * hidden and a successful subscription all end in dismiss, and onDismiss is where the presenter
 * stops. The presenter updates the sheet through setDescription and closes it through
 * hideOnSubscription.
 */
package com.ixneria.android.ui.subscriptions.cancelation.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixneria.android.App;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.susbcriptions.DaggerMaintenanceSubscriptionViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.views.settings.subscription.MaintenanceSubscriptionDialogViewModule;
import com.ixneria.android.ui.subscriptions.cancelation.presenter.MaintenanceDialogPresenter;

import javax.inject.Inject;

public class MaintenanceBottomSheetDialogFragment extends BottomSheetDialogFragment implements MaintenanceDialogView {

    @Inject
    MaintenanceDialogPresenter presenter;

    /**
     * Optional. When it is null, a successful subscription only closes the sheet.
     */
    private OnSuccesfullSubscriptionListener onSuccesfullSubscriptionListener;
    /**
     * Assigned in initViews, so setDescription works only after onCreateDialog has run.
     */
    private TextView description;

    /**
     * When the sheet is swiped down to hidden, the dialog is dismissed, so onDismiss still
     * stops the presenter.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog from super already holds the bottom sheet container. The inflated view's
        // parent becomes that container, and initBehavior and the show listener both read it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Inflated with a null root, so the view gets its layout params when setContentView
        // attaches it.
        ViewGroup contentView = (ViewGroup) View.inflate(getContext(), R.layout.maintenance_dialog, null);
        dialog.setContentView(contentView);
        // Must run before the dialog is shown, because the click handlers, the show listener and
        // onDismiss call the presenter.
        injectDependencies();

        // Both calls need contentView already attached, because initBehavior reads the layout
        // params of its parent.
        initViews(contentView);
        initBehavior(contentView);

        // Runs each time the dialog is shown. It starts the presenter and then forces the sheet to
        // expanded, so it opens fully instead of stopping at its collapsed height.
        dialog.setOnShowListener(dialogIntrf -> {
            presenter.onStart();
            BottomSheetBehavior.from(((View) contentView.getParent())).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super handles the fragment's own dismissal first; then the presenter started in the show
        // listener is stopped.
        super.onDismiss(dialog);
        presenter.onStop();
    }

    @Override
    public void blockView() {

    }

    @Override
    public void unBlockView() {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showTextDialog(String errorTitle, String errorDetail, String buttonText) {

    }

    /**
     * Each call builds a new component from the application component and new modules, and the
     * view module receives this fragment. getActivity must be non-null here, which holds while the
     * dialog is being created. inject fills the presenter field.
     */
    private void injectDependencies() {
        DaggerMaintenanceSubscriptionViewComponent.builder()
                .applicationComponent(App.getApp(getActivity()).getApplicationComponent())
                .userModule(new UserModule())
                .subscriptionModule(new SubscriptionModule())
                .presentationModule(new PresentationModule(getActivity()))
                .maintenanceSubscriptionDialogViewModule(new MaintenanceSubscriptionDialogViewModule(this))
                .build().inject(this);
    }

    private void initViews(ViewGroup contentView) {

        // cancel() ends in dismiss, so onDismiss still stops the presenter.
        contentView.findViewById(R.id.negative_button).setOnClickListener(v -> getDialog().cancel());
        // Subscribing is left to the presenter; this handler does not close the sheet itself.
        contentView.findViewById(R.id.positive_button).setOnClickListener(v -> {
            presenter.subscribeToMaintenancePlan();
        });

        description = contentView.findViewById(R.id.maintenanceDescription);

    }

    private void initBehavior(ViewGroup contentView) {
        // Assumes the content's parent sits in a CoordinatorLayout, since its layout params are
        // cast to CoordinatorLayout.LayoutParams.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        // Only a BottomSheetBehavior gets the callback; any other behavior is left as it is.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    @Override
    public void hideOnSubscription() {
        // The listener runs before the dismiss, so the activity reacts while the sheet is still
        // attached.
        if(null != onSuccesfullSubscriptionListener){
            onSuccesfullSubscriptionListener.onSuccesfullSubscription();
        }

        // Closing the dialog also reaches onDismiss, which stops the presenter.
        getDialog().dismiss();
    }

    @Override
    public void setDescription(String description) {
        this.description.setText(description);
    }

    public void setOnSuccesfullSubscriptionListener(OnSuccesfullSubscriptionListener onSuccesfullSubscriptionListener) {
        this.onSuccesfullSubscriptionListener = onSuccesfullSubscriptionListener;
    }

    /**
     * Package-private, so only code in this package can implement it; the activity passes a
     * lambda.
     */
    interface OnSuccesfullSubscriptionListener{
        public void onSuccesfullSubscription();
    }
}
