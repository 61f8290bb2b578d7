/*
 * A NotificationBadge whose presenter is injected by a Dagger component built from the application
 * component together with the badge view, contract, user, contracts real-time and storage modules.
 * The three constructors only pass through to the base view. setPatientId forwards the patient
 * whose pending contracts the badge counts.
 */
package com.ixneria.android.ui.contracts.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.components.badges.DaggerPendingContractsBadgeViewComponent;
import com.ixneria.android.common.di.modules.StorageModule;
import com.ixneria.android.common.di.modules.interactors.ContractModule;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.common.di.modules.interactors.realtime.ContractsRealTimeControllerModule;
import com.ixneria.android.common.di.modules.views.badges.PendingContractsBadgeViewModule;
import com.ixneria.android.ui.components.badges.NotificationBadge;
import com.ixneria.android.ui.components.common.CustomViewPresenter;
import com.ixneria.android.ui.contracts.presenter.PendingContractsBadgePresenter;

import javax.inject.Inject;

/**
 * Badge counting the contracts that wait for the logged user's signature.
 */
public class PendingContractsBadge extends NotificationBadge {

    /**
     * Set by the inject call in setupComponent and null before it, so setPatientId needs that call
     * to have run.
     */
    @Inject
    PendingContractsBadgePresenter presenter;

    /**
     * The constructor overloads cover creation from code and inflation from XML with and without a
     * default style attribute.
     */
    public PendingContractsBadge(Context context) {
        super(context);
    }

    public PendingContractsBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PendingContractsBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // The component is not kept: it is built, used to inject this view once, and dropped.
        DaggerPendingContractsBadgeViewComponent.builder()
                .applicationComponent(applicationComponent)
                .pendingContractsBadgeViewModule(new PendingContractsBadgeViewModule(this))
                .contractModule(new ContractModule())
                .userModule(new UserModule())
                .contractsRealTimeControllerModule(new ContractsRealTimeControllerModule())
                .storageModule(new StorageModule())
                .build()
                .inject(this);
    }

    @Override
    public CustomViewPresenter getPresenter() {
        return presenter;
    }

    /**
     * Only forwards the id; what the badge shows for it is up to the presenter.
     */
    public void setPatientId(String patientId) {
        presenter.setPatientId(patientId);
    }
}
