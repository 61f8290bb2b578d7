/*
 * Supplies the objects one pending therapist questionnaires screen needs, built around the
 * activity given to the constructor. The activity is bound both as the therapist view interface
 * and as its concrete type. The presenter receives that view together with a use case for sent
 * questionnaires and the shared bus, router, resources, keychain and reconnection manager. Every
 * binding carries the PerActivity scope, so one instance of each lives as long as the component.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import android.content.Context;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.adapter.BaseQuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.adapter.PendingTherapistQuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.TherapistQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.PendingTherapistQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.TherapistQuestionnairesView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class PendingTherapistQuestionnaireViewModule {

    private PendingTherapistQuestionnairesActivity pendingTherapistQuestionnairesActivity;

    public PendingTherapistQuestionnaireViewModule(PendingTherapistQuestionnairesActivity pendingTherapistQuestionnairesActivity) {
        this.pendingTherapistQuestionnairesActivity = pendingTherapistQuestionnairesActivity;
    }

    @PerActivity
    @Provides
    public TherapistQuestionnairesView provideClinicalTestsView() {
        return pendingTherapistQuestionnairesActivity;
    }

    @PerActivity
    @Provides
    public PendingTherapistQuestionnairesActivity provideClinicalTestsActivity() {
        return pendingTherapistQuestionnairesActivity;
    }

    @PerActivity
    @Provides
    public TherapistQuestionnairesPresenter provideTherapistQuestionnairesPresenter(Router router, @Named("interactorBus") EventBus interactorBus,
                                                                        ResourceManager resourceManager, GetSendedQuestionnaires questionnaires,
                                                                        KeychainProvider keychainProvider,
                                                                        TherapistQuestionnairesView view, ChatReconnectionManager reconnectionManager) {
        // The constructor order differs from this method's parameters (bus, router, resources,
        // reconnection manager, view, use case, keychain), so any reorder here must follow the
        // presenter's signature.
        return new TherapistQuestionnairesPresenter(interactorBus, router, resourceManager, reconnectionManager, view,
                questionnaires, keychainProvider);
    }

    /**
     * Injection sites asking for the base adapter type get the pending variant; the Context comes
     * from another binding in the component, since this module offers none.
     */
    @PerActivity
    @Provides
    public BaseQuestionnaireAdapter provideQuestionnairesAdapter(Context context) {
        return new PendingTherapistQuestionnaireAdapter(context);
    }

}
