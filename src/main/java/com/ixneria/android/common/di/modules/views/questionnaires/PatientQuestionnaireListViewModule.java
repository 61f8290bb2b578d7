/*
 * Binds what the patient questionnaire list fragment needs: the fragment as
 * PatientQuestionnaireListView, a PatientQuestionnaireListPresenter built on that view, and a
 * QuestionnaireAdapter. All three bindings carry @PerFragment. The fragment given to the
 * constructor is the single piece of state, and the presenter reaches it through the view binding
 * rather than directly.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import android.content.Context;

import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaire;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.adapter.QuestionnaireAdapter;
import com.ixneria.android.ui.questionnaires.presenter.PatientQuestionnaireListPresenter;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListFragment;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnaireListView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class PatientQuestionnaireListViewModule
{
    private PatientQuestionnaireListFragment patientQuestionnaireListFragment;

    public PatientQuestionnaireListViewModule(final PatientQuestionnaireListFragment patientQuestionnaireListFragment)
    {
        // A null fragment is stored as is. provideSendClinicalTestsListView would then return
        // null, and its factory would throw a NullPointerException on get().
        this.patientQuestionnaireListFragment = patientQuestionnaireListFragment;
    }

    @PerFragment
    @Provides
    public PatientQuestionnaireListView provideSendClinicalTestsListView()
    {
        return patientQuestionnaireListFragment;
    }

    @PerFragment
    @Provides
    public PatientQuestionnaireListPresenter provideSendClinicalTestListPresenter(
            final Router router,
            @Named("interactorBus") final EventBus interactorBus,
            final ResourceManager resourceManager,
            final GetSendedQuestionnaires getSendedQuestionnaires,
            final GetQuestionnaire getQuestionnaire,
            final KeychainProvider keychainProvider,
            final PatientQuestionnaireListView view,
            final ChatReconnectionManager chatReconnectionManager,
            final NewQuestionnaireRealTimeController newQuestionnaireRealTimeController,
            final AnsweredQuestionnaireRealTimeController answeredQuestionnaireRealTimeController
    )
    {
        return new PatientQuestionnaireListPresenter(
                interactorBus,
                router,
                resourceManager,
                getSendedQuestionnaires,
                getQuestionnaire,
                keychainProvider,
                view,
                chatReconnectionManager,
                newQuestionnaireRealTimeController,
                answeredQuestionnaireRealTimeController
        );
    }

    @PerFragment
    @Provides
    public QuestionnaireAdapter provideClinicalTestsAdapter(Context context)
    {
        return new QuestionnaireAdapter(context);
    }
}
