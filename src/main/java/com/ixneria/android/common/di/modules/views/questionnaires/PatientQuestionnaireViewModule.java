/*
 * Supplies the objects one patient questionnaires screen needs, all drawn from the single activity
 * handed to the constructor. The activity is bound twice, as its view interface and as its
 * concrete type, so the presenter built here gets the activity as its view and anything asking for
 * the activity gets the same object. Every binding carries the PerActivity scope, so the component
 * keeps one instance of each for its lifetime.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.presenter.PatientQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListFragment;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class PatientQuestionnaireViewModule {

    /**
     * Set once by the constructor and returned by both the view and the activity bindings; if it
     * is null, those bindings throw when first requested.
     */
    private PatientQuestionnairesActivity patientQuestionnairesActivity;

    public PatientQuestionnaireViewModule(PatientQuestionnairesActivity patientQuestionnairesActivity) {
        this.patientQuestionnairesActivity = patientQuestionnairesActivity;
    }

    @PerActivity
    @Provides
    public PatientQuestionnairesView provideClinicalTestsView() {
        return patientQuestionnairesActivity;
    }

    @PerActivity
    @Provides
    public PatientQuestionnairesActivity provideClinicalTestsActivity() {
        return patientQuestionnairesActivity;
    }

    @PerActivity
    @Provides
    public PatientQuestionnairesPresenter provideClinicalTestsPresenter(Router router, @Named("interactorBus") EventBus interactorBus,
                                                                        ResourceManager resourceManager, KeychainProvider keychainProvider,
                                                                        PatientQuestionnairesView view, ChatReconnectionManager reconnectionManager) {
        // The presenter constructor takes the bus first and the router second, the reverse of this
        // method's parameters.
        return new PatientQuestionnairesPresenter(interactorBus, router, resourceManager, keychainProvider, view, reconnectionManager);
    }

    /**
     * Both fragment bindings share one type, so only the pending and completed qualifiers keep
     * them from clashing as duplicates; each call builds a new fragment.
     */
    @PerActivity
    @Provides
    @Named("pending")
    public PatientQuestionnaireListFragment providePendingFragment() {
        return new PatientQuestionnaireListFragment();
    }

    @PerActivity
    @Provides
    @Named("completed")
    public PatientQuestionnaireListFragment provideCompletedFragment() {
        return new PatientQuestionnaireListFragment();
    }

}
