/*
 * Supplies the questionnaire answers screen: the activity passed to the constructor serves as the
 * answers view. The presenter gets that view along with the GetQuestionnaireAnswers use case and
 * the shared bus, router, resources and reconnection manager. A new answer adapter is built from a
 * Context bound elsewhere in the component. Each binding is PerActivity scoped, so one instance of
 * each lasts as long as the component.
 */
package com.ixneria.android.common.di.modules.views.questionnaires;

import android.content.Context;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaireAnswers;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.questionnaires.adapter.AnswerAdapter;
import com.ixneria.android.ui.questionnaires.presenter.AnswersPresenter;
import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersActivity;
import com.ixneria.android.ui.questionnaires.view.QuestionnaireAnswersView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class QuestionnaireAnswersViewModule {

    private QuestionnaireAnswersActivity answersActivity;

    public QuestionnaireAnswersViewModule(QuestionnaireAnswersActivity answersActivity) {
        this.answersActivity = answersActivity;
    }

    @PerActivity
    @Provides
    public QuestionnaireAnswersView provideQuestionnaireAnswersView() {
        return answersActivity;
    }

    @PerActivity
    @Provides
    public AnswersPresenter provideAnswersPresenter(Router router, @Named("interactorBus") EventBus interactorBus,
                                                    ResourceManager resourceManager, ChatReconnectionManager reconnectionManager,
                                                    QuestionnaireAnswersView view, GetQuestionnaireAnswers answers) {
        // The presenter constructor wants the bus before the router, the reverse of this method's
        // parameters; the rest keep their order.
        return new AnswersPresenter(interactorBus, router, resourceManager, reconnectionManager, view, answers);
    }

    @PerActivity
    @Provides
    public AnswerAdapter provideAnswerAdapter(Context context) {
        return new AnswerAdapter(context);
    }

}
