/*
 * Binds ContractTemplateEntity to the ContractTemplateDao Realm class. Every storage operation is
 * inherited from StorageProviderAdapter, which uses the two overrides to choose the Realm class it
 * queries and the entity type it converts rows into.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.model.entities.contracts.ContractTemplateEntity;
import com.ixneria.android.core.model.storage.ContractTemplateStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.ContractTemplateDao;

public class ContractTemplateStorageProviderAdapter extends StorageProviderAdapter<ContractTemplateEntity>
        implements ContractTemplateStorageProvider {

    public ContractTemplateStorageProviderAdapter(StorageParser storageParser) {
        super(storageParser);
    }

    @Override
    protected Class getRealmClass() {
        return ContractTemplateDao.class;
    }

    @Override
    protected Class<ContractTemplateEntity> getEntityClass() {
        return ContractTemplateEntity.class;
    }
}
