package com.ixneria.android.core.realtime.controller;

import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.model.datastructure.Pair;
import com.ixneria.android.core.model.entities.Entity;
import com.ixneria.android.core.model.storage.StorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.realtime.model.event.EventType;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Abstract Controller handles all the operations for retrieve Real Time messages.
 * <T> is the type of the Entity to return.
 */

public abstract class RealTimeController<T extends Entity> {

    protected StorageProvider<T> storageProvider;
    protected RealTimeMessageDispatcher networkProvider;
    private Observable<T> observable;

    /**
     * Subscribes immediately, so persistence starts at construction. getEntityClass() is already
     * called here through cast(), so overrides must not depend on subclass fields.
     */
    public RealTimeController(RealTimeMessageDispatcher networkProvider, StorageProvider<T> storageProvider) {
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.observable = createObservable();

        subscribeItself();
    }

    /**
     * Builds the stream without subscribing. Nothing is persisted and storageProvider stays null.
     */
    public RealTimeController(RealTimeMessageDispatcher networkProvider) {
        this.networkProvider = networkProvider;
        this.observable = createObservable();
    }

    public Observable<T> getObservable() {
        return this.observable;
    }

    /**
     * Items are moved to Schedulers.io() before filtering, so mapEntity() may block on storage or
     * network.
     */
    private Observable<T> createObservable() {
        return networkProvider.getRealTimeEntitiesObservable()
                .observeOn(Schedulers.io())
                .filter(item -> getEntityClass().isInstance(item.getRight()) && item.getLeft() == getExpectedEventType())
                .map(Pair::getRight)
                .cast(getEntityClass())
                .map(this::mapEntity)
                .filter(this::customFilter);
    }

    private void subscribeItself() {
        this.getObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(T item) {
                        Logger.log("Real Time Controller: Received " + getEntityClass().getSimpleName());
                        // A storage failure is logged and the item skipped. The subscription keeps
                        // running.
                        try {
                            persistData(item);
                        } catch (StorageProviderException e) {
                            Logger.log("Real Time Controller: Impossible to persist " + getEntityClass().getSimpleName());
                        }
                    }
                });
    }

    /**
     * Return the type of the Entity.
     */
    protected abstract Class<T> getEntityClass();

    /**
     * Return the Event Type used for retrieve Real Time messages from the Real Time Service.
     */
    protected abstract EventType getExpectedEventType();

    /**
     * Optional method called for each Entity received from the dispatcher.
     * It can be overridden for customize the Entity object before to return this one.
     *
     * @param item Entity object retrieved by the Network Layer.
     * @return Entity customized.
     */
    protected T mapEntity(T item) {
        return item;
    }

    /**
     * Called after the mapEntity() method.
     * It can be overridden for inspect the Entity to return.
     *
     * @param entity that can be returned from the Controller.
     * @return true if the Entity must be returned, otherwise false.
     */
    protected boolean customFilter(T entity) {
        return true;
    }

    /**
     * Called for each Entity that passed the customFilter() method, for persist the Entities retrieved.
     */
    protected void persistData(T entity) throws StorageProviderException {
        if (storageProvider != null) {
            storageProvider.createOrUpdate(entity);
        }
    }
}
