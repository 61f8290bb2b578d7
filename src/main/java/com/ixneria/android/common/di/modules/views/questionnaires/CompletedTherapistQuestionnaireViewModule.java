/*
 * Binds what one completed-questionnaires activity needs: the activity itself, the same activity
 * as TherapistQuestionnairesView, a TherapistQuestionnairesPresenter wired to that view, and a
 * questionnaire adapter. Every binding carries @PerActivity. The activity passed to the
 * constructor is the only state. Because the view and activity providers both return it, the
 * presenter talks to the same activity that was bound.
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
import com.ixneria.android.ui.questionnaires.adapter.CompletedTherapistQuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.TherapistQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.CompletedTherapistQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.TherapistQuestionnairesView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class CompletedTherapistQuestionnaireViewModule
{
    private CompletedTherapistQuestionnairesActivity completedTherapistQuestionnairesActivity;

    public CompletedTherapistQuestionnaireViewModule(final CompletedTherapistQuestionnairesActivity clinicalTestsActivity)
    {
        // A null activity is stored as is. Both provider methods would then return null, and the
        // factories that call them would throw a NullPointerException on get().
        completedTherapistQuestionnairesActivity = clinicalTestsActivity;
    }

    @PerActivity
    @Provides
    public TherapistQuestionnairesView provideClinicalTestsView()
    {
        return completedTherapistQuestionnairesActivity;
    }

    @PerActivity
    @Provides
    public CompletedTherapistQuestionnairesActivity provideClinicalTestsActivity()
    {
        return completedTherapistQuestionnairesActivity;
    }

    @PerActivity
    @Provides
    public TherapistQuestionnairesPresenter provideTherapistQuestionnairesPresenter(
            final Router router,
            @Named("interactorBus") final EventBus interactorBus,
            final ResourceManager resourceManager,
            final GetSendedQuestionnaires getSendedQuestionnaires,
            final KeychainProvider keychainProvider,
            final TherapistQuestionnairesView view,
            final ChatReconnectionManager chatReconnectionManager
    )
    {
        return new TherapistQuestionnairesPresenter(
                interactorBus,
                router,
                resourceManager,
                chatReconnectionManager,
                view,
                getSendedQuestionnaires,
                keychainProvider
        );
    }

    @PerActivity
    @Provides
    public BaseQuestionnaireAdapter provideQuestionnairesAdapter(final Context context)
    {
        return new CompletedTherapistQuestionnaireAdapter(context);
    }
}
