/*
 * Binds QuestionnaireAnswerEntity to the QuestionnaireAnswerDao Realm class. Every create, read,
 * update, delete and list operation comes from StorageProviderAdapter, which uses these two
 * overrides to choose the Realm class it queries and the entity type it converts rows into.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.model.entities.questionnaires.answers.QuestionnaireAnswerEntity;
import com.ixneria.android.core.model.storage.QuestionnaireAnswerStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.QuestionnaireAnswerDao;

public class QuestionnaireAnswerStorageProviderAdapter
        extends StorageProviderAdapter<QuestionnaireAnswerEntity>
        implements QuestionnaireAnswerStorageProvider {


    public QuestionnaireAnswerStorageProviderAdapter(StorageParser storageParser) {
        super(storageParser);
    }

    @Override
    protected Class getRealmClass() {
        return QuestionnaireAnswerDao.class;
    }

    @Override
    protected Class<QuestionnaireAnswerEntity> getEntityClass() {
        return QuestionnaireAnswerEntity.class;
    }
}
