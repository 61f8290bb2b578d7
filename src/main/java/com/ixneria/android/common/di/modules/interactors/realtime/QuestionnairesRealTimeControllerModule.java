/*
 * Declares how the two questionnaire real-time controllers are built. Each method takes a
 * RealTimeMessageDispatcher, a SendedQuestionnaireStorageProvider, a QuestionnaireStorageProvider
 * and a QuestionnaireNetworkProvider and forwards all four, in that order, to the controller's
 * constructor. Both methods carry @PerApplication, so a component with that scope builds each
 * controller once and shares it.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;
import com.ixneria.android.core.realtime.controller.AnsweredQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.controller.NewQuestionnaireRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.Provides;

@dagger.Module
public class QuestionnairesRealTimeControllerModule {

    /**
     * Returns a NewQuestionnaireRealTimeController. The factory classes refer to this method by
     * the name provideSendedQuestionnaireRealTimeController, so renaming it also means updating
     * every caller.
     */
    @PerApplication
    @Provides
    public NewQuestionnaireRealTimeController provideSendedQuestionnaireRealTimeController(RealTimeMessageDispatcher dispatcher,
                                                                      SendedQuestionnaireStorageProvider provider,
                                                                                           QuestionnaireStorageProvider questionnaireStorageProvider,
                                                                                           QuestionnaireNetworkProvider questionnaireNetworkProvider) {
        // The two storage providers have different types, so swapping them would fail to compile.
        // The argument order still has to match the constructor's parameter order.
        return new NewQuestionnaireRealTimeController(dispatcher, provider, questionnaireStorageProvider, questionnaireNetworkProvider);
    }

    /**
     * Takes the same four dependency types as the method above, so both controllers can share one
     * instance of each dependency if those are scoped.
     */
    @PerApplication
    @Provides
    public AnsweredQuestionnaireRealTimeController provideAnsweredQuestionnaireRealTimeController(RealTimeMessageDispatcher dispatcher,
                                                                                                  SendedQuestionnaireStorageProvider provider,
                                                                                                  QuestionnaireStorageProvider questionnaireStorageProvider,
                                                                                                  QuestionnaireNetworkProvider questionnaireNetworkProvider ) {
        return new AnsweredQuestionnaireRealTimeController(dispatcher, provider, questionnaireStorageProvider, questionnaireNetworkProvider);
    }

}
