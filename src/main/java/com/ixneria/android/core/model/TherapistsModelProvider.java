/*
 * Sends therapist reads and updates for FastAssignmentEntity to a TherapistsNetworkProvider
 * through the shared RequestProcessor, with no storage provider involved. Each of the five public
 * methods builds a fresh anonymous ModelRequest. Its networkRequest hook calls the network method
 * of the same name, and its localUpdate hook returns the network response unchanged. The method
 * then passes input, output and that request to requestProcessor.execute. No method overrides
 * localRequest, so this class never supplies a stored copy of the data, and networkProvider is the
 * only field the hooks read.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAreas;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAvailability;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsBankNumber;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsCapacity;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.TherapistsNetworkProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

public class TherapistsModelProvider
        extends ModelProvider<FastAssignmentEntity>
        implements TherapistsProvider {

    /**
     * Set once in the constructor and never reassigned. It is the only data source: each public
     * method maps one-to-one onto the method of the same name here.
     */
    private TherapistsNetworkProvider networkProvider;

    /**
     * requestProcessor is handed to ModelProvider. Every method's requestProcessor.execute call
     * uses that inherited field, since this class declares none of its own.
     */
    public TherapistsModelProvider(RequestProcessor requestProcessor,
                                   TherapistsNetworkProvider networkProvider) {
        super(requestProcessor);
        this.networkProvider = networkProvider;
    }

    @Override
    public void read(final BaseRequest input, EntityResponse<FastAssignmentEntity> output) {
        // A new ModelRequest is built on every call, so no hook state carries over from one read
        // to the next.
        ModelRequest<BaseRequest, EntityResponse<FastAssignmentEntity>> modelRequest =
                new ModelRequest<BaseRequest, EntityResponse<FastAssignmentEntity>>() {

                    @Override
                    public EntityResponse<FastAssignmentEntity> networkRequest(BaseRequest request)
                            throws NetworkProviderException {
                        // A NetworkProviderException thrown here leaves the hook as declared;
                        // nothing in this class catches it.
                        return networkProvider.read(request);
                    }

                    @Override
                    public EntityResponse<FastAssignmentEntity> localUpdate(EntityResponse<FastAssignmentEntity> networkResponse,
                                                                            EntityResponse<FastAssignmentEntity> localResponse)
                            throws StorageProviderException {
                        // Returns networkResponse unchanged and ignores localResponse. With
                        // no storage provider there is nothing to persist.
                        return networkResponse;
                    }

                };

        // output is never written in this method itself; filling it is left to
        // requestProcessor.execute working with modelRequest.
        requestProcessor.execute(input, output, modelRequest);

    }

    /**
     * Same shape as read, but the request type is UpdateTherapistsAvailability.Request and the
     * network call is updateAvailability.
     */
    @Override
    public void updateAvailability(final UpdateTherapistsAvailability.Request input, EntityResponse<FastAssignmentEntity> output) {
        ModelRequest<UpdateTherapistsAvailability.Request, EntityResponse<FastAssignmentEntity>> modelRequest =
                new ModelRequest<UpdateTherapistsAvailability.Request, EntityResponse<FastAssignmentEntity>>() {

                    @Override
                    public EntityResponse<FastAssignmentEntity> networkRequest(UpdateTherapistsAvailability.Request request)
                            throws NetworkProviderException {
                        return networkProvider.updateAvailability(request);
                    }

                    @Override
                    public EntityResponse<FastAssignmentEntity> localUpdate(EntityResponse<FastAssignmentEntity> networkResponse,
                                                                            EntityResponse<FastAssignmentEntity> localResponse)
                            throws StorageProviderException {
                        // Pass-through as in read: the server's answer is the final result and
                        // localResponse is not read.
                        return networkResponse;
                    }

                };
        requestProcessor.execute(input, output, modelRequest);

    }

    /**
     * Sends the capacity change only to the network provider. The result type stays
     * FastAssignmentEntity, as in every other method here.
     */
    @Override
    public void updateCapacity(final UpdateTherapistsCapacity.Request input, EntityResponse<FastAssignmentEntity> output) {
        ModelRequest<UpdateTherapistsCapacity.Request, EntityResponse<FastAssignmentEntity>> modelRequest =
                new ModelRequest<UpdateTherapistsCapacity.Request, EntityResponse<FastAssignmentEntity>>() {

                    @Override
                    public EntityResponse<FastAssignmentEntity> networkRequest(UpdateTherapistsCapacity.Request request)
                            throws NetworkProviderException {
                        return networkProvider.updateCapacity(request);
                    }

                    @Override
                    public EntityResponse<FastAssignmentEntity> localUpdate(EntityResponse<FastAssignmentEntity> networkResponse,
                                                                            EntityResponse<FastAssignmentEntity> localResponse)
                            throws StorageProviderException {
                        // The network result is returned as is, so output reflects exactly what
                        // the server sent back.
                        return networkResponse;
                    }

                };
        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Same network-only flow for the bank number change; nothing about the number is kept locally
     * by this class.
     */
    @Override
    public void updateBankNumber(final UpdateTherapistsBankNumber.Request input, EntityResponse<FastAssignmentEntity> output) {
        ModelRequest<UpdateTherapistsBankNumber.Request, EntityResponse<FastAssignmentEntity>> modelRequest =
                new ModelRequest<UpdateTherapistsBankNumber.Request, EntityResponse<FastAssignmentEntity>>() {

                    @Override
                    public EntityResponse<FastAssignmentEntity> networkRequest(UpdateTherapistsBankNumber.Request request)
                            throws NetworkProviderException {
                        return networkProvider.updateBankNumber(request);
                    }

                    @Override
                    public EntityResponse<FastAssignmentEntity> localUpdate(EntityResponse<FastAssignmentEntity> networkResponse,
                                                                            EntityResponse<FastAssignmentEntity> localResponse)
                            throws StorageProviderException {
                        // No storage write: the bank number update exists only in the network
                        // response returned here.
                        return networkResponse;
                    }

                };

        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Same network-only flow for the areas update, using UpdateTherapistsAreas.Request.
     */
    @Override
    public void updateAreas(final UpdateTherapistsAreas.Request input, EntityResponse<FastAssignmentEntity> output) {
        ModelRequest<UpdateTherapistsAreas.Request, EntityResponse<FastAssignmentEntity>> modelRequest =
                new ModelRequest<UpdateTherapistsAreas.Request, EntityResponse<FastAssignmentEntity>>() {

                    @Override
                    public EntityResponse<FastAssignmentEntity> networkRequest(UpdateTherapistsAreas.Request request)
                            throws NetworkProviderException {
                        return networkProvider.updateAreas(request);
                    }

                    @Override
                    public EntityResponse<FastAssignmentEntity> localUpdate(EntityResponse<FastAssignmentEntity> networkResponse,
                                                                            EntityResponse<FastAssignmentEntity> localResponse)
                            throws StorageProviderException {
                        // Pass-through like the other four methods; localResponse is ignored.
                        return networkResponse;
                    }
                };

        // Every method in this class ends with this same execute call on the shared processor.
        requestProcessor.execute(input, output, modelRequest);
    }

}
