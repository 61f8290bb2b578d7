/*
 * Storage contract for questionnaire entities with just the generic StorageProvider operations.
 */
package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;

public interface QuestionnaireStorageProvider extends StorageProvider<QuestionnaireEntity> {
}
