/*
 * Shows the forced sign-out modal for `BlurDialogPresenter`, which this activity receives by
 * Dagger injection in `setupComponent`. The presenter decides when to show the dialog and calls
 * `showForceSignOutDialog`. The dialog's single button sends the user's choice back through
 * `presenter.onConfirm`. The lifecycle overrides only call up to `BaseActivity`.
 */
package com.ixneria.android.ui.forcesignout.view;

import android.os.Bundle;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.DaggerBlurDialogViewComponent;
import com.ixneria.android.common.di.modules.PresentationModule;
import com.ixneria.android.common.di.modules.views.BlurDialogViewModule;
import com.ixneria.android.ui.common.base.BaseActivity;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.components.dialogs.ModalDialog;
import com.ixneria.android.ui.forcesignout.presenter.BlurDialogPresenter;

import javax.inject.Inject;

public class BlurDialogActivity extends BaseActivity implements BlurDialogView {
    @Inject
    BlurDialogPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getBaseLayout() {
        return 0;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_blur_dialog;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setupComponent(ApplicationComponent appComponent) {
        // The view module receives this activity as the `BlurDialogView`, and the component then
        // fills the `presenter` field, so `getPresenter` returns null until this has run.
        DaggerBlurDialogViewComponent.builder()
                .applicationComponent(appComponent)
                .blurDialogViewModule(new BlurDialogViewModule(this))
                .presentationModule(new PresentationModule(this))
                .build().inject(this);
    }

    @Override
    public void showForceSignOutDialog(String title, String message, String buttonTitle) {
        // The dialog cannot be cancelled, so its positive button is the only way out of it, and
        // that button calls `presenter.onConfirm`.
        new ModalDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonTitle, ((dialog, which) -> presenter.onConfirm()))
                .setCancelable(false)
                .build()
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void destroy() {

    }
}
