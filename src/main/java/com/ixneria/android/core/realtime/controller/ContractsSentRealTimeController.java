/*
 * Keeps only NEW_CONTRACT events whose payload is a ContractEntity. Through the base class
 * subscription started in the constructor, each one is written to the contract storage with
 * createOrUpdate.
 */
package com.ixneria.android.core.realtime.controller;

import com.ixneria.android.core.model.entities.contracts.ContractEntity;
import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.core.realtime.model.event.EventType;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

public class ContractsSentRealTimeController extends RealTimeController<ContractEntity> {

    public ContractsSentRealTimeController(RealTimeMessageDispatcher networkProvider, ContractStorageProvider contractStorageProvider) {
        super(networkProvider, contractStorageProvider);
    }

    @Override
    protected Class<ContractEntity> getEntityClass() {
        return ContractEntity.class;
    }

    /**
     * Events of this type whose payload is not a ContractEntity are dropped by the base filter.
     */
    @Override
    protected EventType getExpectedEventType() {
        return EventType.NEW_CONTRACT;
    }
}
