package com.ixneria.android.core.realtime.controller;

import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

/**
 * Real Time Controller manage all the Questionnaire communicate from the Real Time Service.
 * This Controller handles:
 * - New Questionnaire
 * - Questionnaire Answered
 */

abstract class QuestionnaireRealTimeController extends RealTimeController<SendedQuestionnaireEntity> {

    /**
     * Only read in mapEntity(), on io threads. Persistence uses the sent-questionnaire storage given
     * to the parent. The parent subscribes before the constructor below sets these, so they are
     * volatile and mapEntity() finds them null until then.
     */
    private volatile QuestionnaireStorageProvider questionnaireStorageProvider;
    private volatile QuestionnaireNetworkProvider questionnaireNetworkProvider;

    public QuestionnaireRealTimeController(RealTimeMessageDispatcher networkProvider, SendedQuestionnaireStorageProvider sendedQuestionnaireStorageProvider, QuestionnaireStorageProvider questionnaireStorageProvider, QuestionnaireNetworkProvider questionnaireNetworkProvider) {
        super(networkProvider, sendedQuestionnaireStorageProvider);
        this.questionnaireStorageProvider = questionnaireStorageProvider;
        this.questionnaireNetworkProvider = questionnaireNetworkProvider;
    }

    @Override
    protected Class<SendedQuestionnaireEntity> getEntityClass() {
        return SendedQuestionnaireEntity.class;
    }

    /**
     * Runs on an io thread for every received entity. A storage exception ends the lookup before
     * the network fallback is tried. Either exception leaves the questionnaire unset, as does an
     * entity that arrives before the constructor has set the providers.
     */
    @Override
    protected SendedQuestionnaireEntity mapEntity(SendedQuestionnaireEntity item) {
        if (questionnaireStorageProvider == null || questionnaireNetworkProvider == null) {
            return item;
        }
        try {
            // Local storage first, network as fallback
            QuestionnaireEntity questionnaire = (QuestionnaireEntity) questionnaireStorageProvider.read(item.getQuestionnaireId()).entity;
            if (questionnaire == null) {
                questionnaire = (QuestionnaireEntity) questionnaireNetworkProvider.getQuestionnaire(item.getQuestionnaireId()).entity;
            }
            if (questionnaire != null) {
                item.setQuestionnaire(questionnaire);
            }
        } catch (StorageProviderException e) {
            e.printStackTrace();
        } catch (NetworkProviderException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Drops entities without a resolved questionnaire, and hidden ones. Neither persistData() nor
     * external subscribers see them.
     */
    @Override
    protected boolean customFilter(SendedQuestionnaireEntity element) {
        return element.getQuestionnaire() != null && element.getQuestionnaire().isVisible();
    }
}
