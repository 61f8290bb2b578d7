/*
 * Questionnaire controller that keeps only NEW_QUESTIONNAIRE events. The parent looks up each
 * questionnaire in local storage, then on the network, and drops any that is missing or not
 * visible. The base class stores the rest as sent questionnaires.
 */
package com.ixneria.android.core.realtime.controller;

import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;
import com.ixneria.android.core.realtime.model.event.EventType;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

/**
 * Real Time Controller for the New Questionnaires from the Real Time Service.
 */

public class NewQuestionnaireRealTimeController extends QuestionnaireRealTimeController {

    /**
     * Subscription starts inside the base constructor, so an event that arrives before the parent
     * sets its providers passes through unenriched and is then filtered out.
     */
    public NewQuestionnaireRealTimeController(RealTimeMessageDispatcher networkProvider, SendedQuestionnaireStorageProvider sendedQuestionnaireStorageProvider, QuestionnaireStorageProvider questionnaireStorageProvider, QuestionnaireNetworkProvider questionnaireNetworkProvider) {
        super(networkProvider, sendedQuestionnaireStorageProvider, questionnaireStorageProvider, questionnaireNetworkProvider);
    }

    @Override
    protected EventType getExpectedEventType() {
        return EventType.NEW_QUESTIONNAIRE;
    }
}
