/*
 * Tells Dagger how to build five questionnaire interactors. Each is built from the interactor and
 * model EventBus pair, a ThreadManager and one data provider. QuestionnaireProvider feeds
 * GetAvailableQuestionnaires and GetQuestionnaire. SendedQuestionnaireProvider feeds
 * GetSendedQuestionnaires and SendQuestionnaire. QuestionnaireAnswerProvider feeds
 * GetQuestionnaireAnswers. Every constructor here takes the buses and thread manager first and the
 * provider last, matching each method's parameter order. No method is scoped, so each injection
 * request gets a newly built interactor.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireAnswerProvider;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.questionnaires.GetAvailableQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaire;
import com.ixneria.android.core.interactors.questionnaires.GetQuestionnaireAnswers;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.SendQuestionnaire;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class QuestionnaireModule {

    /**
     * Dagger keys this binding on the return type GetAvailableQuestionnaires. The method name
     * plays no part in resolving it.
     */
    @Provides
    public GetAvailableQuestionnaires provideGetAvailableQuestionnaries(@Named("interactorBus") EventBus interactorBus,
                                                                 @Named("modelBus") EventBus modelBus,
                                                                 ThreadManager threadManager,
                                                                 QuestionnaireProvider questionnaireProvider) {
        // The "interactorBus" and "modelBus" qualifiers keep the two EventBus parameters bound to
        // distinct instances.
        return new GetAvailableQuestionnaires(interactorBus, modelBus, threadManager, questionnaireProvider);
    }

    /**
     * Uses the same SendedQuestionnaireProvider type as the SendQuestionnaire binding below.
     * Whether both get one shared instance depends on how that provider is bound.
     */
    @Provides
    public GetSendedQuestionnaires provideGetSendedQuestionnaires(@Named("interactorBus") EventBus interactorBus,
                                                           @Named("modelBus") EventBus modelBus,
                                                           ThreadManager threadManager,
                                                           SendedQuestionnaireProvider sendedQuestionnaireProvider) {
        return new GetSendedQuestionnaires(interactorBus, modelBus, threadManager, sendedQuestionnaireProvider);
    }

    /**
     * Requests for SendQuestionnaire resolve to this method because Dagger matches on the return
     * type.
     */
    @Provides
    public SendQuestionnaire provideGetSendQuestionnaire(@Named("interactorBus") EventBus interactorBus,
                                                  @Named("modelBus") EventBus modelBus,
                                                  ThreadManager threadManager,
                                                  SendedQuestionnaireProvider sendedQuestionnaireProvider) {
        return new SendQuestionnaire(interactorBus, modelBus, threadManager, sendedQuestionnaireProvider);
    }

    /**
     * Depends on the same QuestionnaireProvider type as the GetAvailableQuestionnaires binding.
     */
    @Provides
    public GetQuestionnaire provideGetQuestionnaire(@Named("interactorBus") EventBus interactorBus,
                                             @Named("modelBus") EventBus modelBus,
                                             ThreadManager threadManager,
                                             QuestionnaireProvider questionnaireProvider) {
        return new GetQuestionnaire(interactorBus, modelBus, threadManager, questionnaireProvider);
    }

    /**
     * This is the only binding here that needs QuestionnaireAnswerProvider. As in the others, the
     * provider is passed last to the constructor.
     */
    @Provides
    public GetQuestionnaireAnswers provideGetQuestionnaireAnswers(@Named("interactorBus") EventBus interactorBus,
                                                           @Named("modelBus") EventBus modelBus,
                                                           ThreadManager threadManager, QuestionnaireAnswerProvider questionnaireAnswerProvider) {
        return new GetQuestionnaireAnswers(interactorBus, modelBus, threadManager, questionnaireAnswerProvider);
    }
}
