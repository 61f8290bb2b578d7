/*
 * Storage contract for questionnaire answer entities, using only the generic StorageProvider
 * operations.
 */
package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.model.entities.questionnaires.answers.QuestionnaireAnswerEntity;

public interface QuestionnaireAnswerStorageProvider extends StorageProvider<QuestionnaireAnswerEntity> {
}
