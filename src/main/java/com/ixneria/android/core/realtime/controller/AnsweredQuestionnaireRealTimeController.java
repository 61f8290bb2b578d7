/*
 * Questionnaire controller that keeps only QUESTIONNAIRE_ANSWERED events. The questionnaire parent
 * fills in each sent questionnaire and drops those whose questionnaire is missing or not visible.
 * The base class stores the rest in the sent-questionnaire storage.
 */
package com.ixneria.android.core.realtime.controller;

import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;
import com.ixneria.android.core.realtime.model.event.EventType;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

/**
 * Real Time Controller for the Answered Questionnaires from the Real Time Service.
 */

public class AnsweredQuestionnaireRealTimeController extends QuestionnaireRealTimeController {

    /**
     * The base constructor subscribes to the dispatcher before this returns, so events handled
     * during construction reach the parent's mapEntity before its providers are set.
     */
    public AnsweredQuestionnaireRealTimeController(RealTimeMessageDispatcher networkProvider, SendedQuestionnaireStorageProvider sendedQuestionnaireStorageProvider, QuestionnaireStorageProvider questionnaireStorageProvider, QuestionnaireNetworkProvider questionnaireNetworkProvider) {
        super(networkProvider, sendedQuestionnaireStorageProvider, questionnaireStorageProvider, questionnaireNetworkProvider);
    }

    @Override
    protected EventType getExpectedEventType() {
        return EventType.QUESTIONNAIRE_ANSWERED;
    }
}
