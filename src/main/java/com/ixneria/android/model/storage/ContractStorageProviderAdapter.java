/*
 * Binds ContractEntity to the ContractDao Realm class. Every storage operation is inherited from
 * StorageProviderAdapter; the two overrides tell the base class which Realm class to query and
 * which entity type the parser should produce.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.model.entities.contracts.ContractEntity;
import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.ContractDao;

public class ContractStorageProviderAdapter extends StorageProviderAdapter<ContractEntity>
        implements ContractStorageProvider {

    public ContractStorageProviderAdapter(StorageParser storageParser) {
        super(storageParser);
    }

    @Override
    protected Class getRealmClass() {
        return ContractDao.class;
    }

    @Override
    protected Class<ContractEntity> getEntityClass() {
        return ContractEntity.class;
    }
}
