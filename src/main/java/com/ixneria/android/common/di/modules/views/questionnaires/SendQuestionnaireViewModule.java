/*
 * Declares the Dagger bindings for the questionnaire-sending screen around the one
 * SendQuestionnairesActivity passed to the constructor. That single activity object answers both
 * the SendQuestionnairesView and the SendQuestionnairesActivity requests. The presenter binding
 * takes its view from the graph, so presenter and activity can end up working with the same
 * instance. Every binding is marked @PerActivity.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import android.content.Context;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.questionnaires.GetAvailableQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.SendQuestionnaire;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.adapter.QuestionnairesToSendAdapter;
import com.ixneria.android.ui.questionnaires.presenter.SendQuestionnairesPresenter;
import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.SendQuestionnairesView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class SendQuestionnaireViewModule {

    /**
     * Set only by the constructor. If null is passed, the view and activity bindings return null
     * and their factories throw.
     */
    private SendQuestionnairesActivity sendQuestionnairesActivity;

    public SendQuestionnaireViewModule(SendQuestionnairesActivity view) {
        this.sendQuestionnairesActivity = view;
    }

    @PerActivity
    @Provides
    public SendQuestionnairesView provideSendClinicalTestsView() {
        return sendQuestionnairesActivity;
    }

    @PerActivity
    @Provides
    public SendQuestionnairesActivity provideSendClinicalTestsActivity() {
        return sendQuestionnairesActivity;
    }

    @PerActivity
    @Provides
    public SendQuestionnairesPresenter provideSendClinicalTestsPresenter(Router router, @Named("interactorBus")EventBus interactorBus,
                                                            ResourceManager resourceManager, SendQuestionnaire sendQuestionnaire,
                                                            GetAvailableQuestionnaires getAvailableQuestionnaires,
                                                            GetSendedQuestionnaires getSendedQuestionnaires,
                                                            SendQuestionnairesView view,
                                                            ChatReconnectionManager reconnectionManager) {
        // The presenter constructor takes interactorBus before router, the reverse of this
        // method's parameters. Argument order here must follow the presenter constructor, not the
        // parameter list above.
        return new SendQuestionnairesPresenter(interactorBus, router, resourceManager, sendQuestionnaire,
                getAvailableQuestionnaires, getSendedQuestionnaires, view, reconnectionManager);
    }

    @PerActivity
    @Provides
    public QuestionnairesToSendAdapter provideClinicalTestsToSendAdapter(Context context) {
        return new QuestionnairesToSendAdapter(context);
    }
}
