/*
 * Storage contract for SendedQuestionnaireEntity, using only the generic StorageProvider
 * operations.
 */
package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;

public interface SendedQuestionnaireStorageProvider extends StorageProvider<SendedQuestionnaireEntity> {
}
