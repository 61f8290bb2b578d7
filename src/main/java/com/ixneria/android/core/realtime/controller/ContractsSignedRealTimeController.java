/*
 * Keeps only CONTRACT_SIGNED events whose payload is a ContractEntity. Through the base class
 * subscription started in the constructor, each one is written to the contract storage with
 * createOrUpdate.
 */
package com.ixneria.android.core.realtime.controller;

import com.ixneria.android.core.model.entities.contracts.ContractEntity;
import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.core.realtime.model.event.EventType;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

public class ContractsSignedRealTimeController extends RealTimeController<ContractEntity> {

    public ContractsSignedRealTimeController(RealTimeMessageDispatcher networkProvider, ContractStorageProvider contractStorageProvider) {
        super(networkProvider, contractStorageProvider);
    }

    @Override
    protected Class<ContractEntity> getEntityClass() {
        return ContractEntity.class;
    }

    /**
     * A storage failure is only logged and does not end the subscription for later events.
     */
    @Override
    protected EventType getExpectedEventType() {
        return EventType.CONTRACT_SIGNED;
    }
}
