/*
 * Serves the clinical history screen: the ClinicalHistoryActivity given to the constructor is
 * exposed as the ClinicalHistoryView, and the ClinicalHistoryPresenter is built around that view.
 * The presenter also receives the interactorBus-qualified EventBus, the fetch and update
 * interactors, the router, the resource manager and the reconnection manager. Both bindings carry
 * the PerActivity scope.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.user.GetClinicalHistory;
import com.ixneria.android.core.interactors.user.UpdateClinicalHistory;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.clinicalhistory.presenter.ClinicalHistoryPresenter;
import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryActivity;
import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ClinicalHistoryViewModule {

    /**
     * Set once in the constructor and returned by provideClinicHistoryView, so the view handed to
     * the presenter is this same activity.
     */
    ClinicalHistoryActivity clinicalHistoryActivity;

    public ClinicalHistoryViewModule(ClinicalHistoryActivity clinicalHistoryActivity) {
        this.clinicalHistoryActivity = clinicalHistoryActivity;
    }

    @PerActivity
    @Provides
    public ClinicalHistoryPresenter provideClinicalHistoryPresenter(@Named("interactorBus") EventBus interactorBus, GetClinicalHistory getClinicalHistory,
                                                                    UpdateClinicalHistory updateClinicalHistory, Router router, ResourceManager resourceManager,
                                                                    ChatReconnectionManager chatReconnectionManager, ClinicalHistoryView customerProfileClinicalHistoryView) {
        // The view goes last here, after the bus, the two interactors, the router, the resource
        // manager and the reconnection manager.
        return new ClinicalHistoryPresenter(interactorBus, getClinicalHistory, updateClinicalHistory, router, resourceManager, chatReconnectionManager, customerProfileClinicalHistoryView);
    }

    @PerActivity
    @Provides
    public ClinicalHistoryView provideClinicHistoryView() {
        // This return compiles only because ClinicalHistoryActivity implements
        // ClinicalHistoryView.
        return this.clinicalHistoryActivity;
    }

}
