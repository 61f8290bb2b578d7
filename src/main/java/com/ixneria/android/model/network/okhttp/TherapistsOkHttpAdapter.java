/*
 * Reads and partly updates the current therapist's record at the single URL /v1.0/therapists/me.
 * read issues a GET. Each of the four update methods sends a PATCH whose body a matching private
 * helper builds, and every response is parsed as a FastAssignmentEntity. The capacity,
 * availability and bank-number bodies come from org.json, while the areas body is serialised by
 * Gson.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.Gson;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAreas;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsAvailability;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsBankNumber;
import com.ixneria.android.core.interactors.therapists.UpdateTherapistsCapacity;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.TherapistsNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TherapistsOkHttpAdapter extends OkHttpAdapter implements TherapistsNetworkProvider {

    public TherapistsOkHttpAdapter(KeychainProvider keychainProvider,
                                   HttpClient httpClient,
                                   ApiParser apiParser,
                                   ResourceManager resourceManager,
                                   PackageManager packageManager,
                                   DateUtils dateUtils,
                                   HttpCallStorageProvider httpStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpStorageProvider);
    }

    @Override
    public EntityResponse<FastAssignmentEntity> read(BaseRequest request) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(this.basePath + "/v1.0/therapists/me")
                .setHeaders(this.getHeaders())
                .build();
        return this.getEntityResponse(httpRequest, FastAssignmentEntity.class);
    }

    @Override
    public EntityResponse<FastAssignmentEntity> updateCapacity(UpdateTherapistsCapacity.Request request)
            throws NetworkProviderException {
        // Each update method sends a body holding only its own field, and the four methods share
        // no state, so they can be called independently and in any order.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(this.basePath + "/v1.0/therapists/me")
                .setHeaders(this.getHeaders())
                .setBody(this.getCapacityBody(request))
                .build();
        return this.getEntityResponse(httpRequest, FastAssignmentEntity.class);
    }

    /**
     * Produces {"capacity":…}. If org.json throws JSONException, the trace is printed and null is
     * returned as the PATCH body.
     */
    private String getCapacityBody(UpdateTherapistsCapacity.Request request) {
        try {
            JSONObject body = new JSONObject().accumulate("capacity", request.capacity);
            return body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public EntityResponse<FastAssignmentEntity> updateAvailability(UpdateTherapistsAvailability.Request request)
            throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(this.basePath + "/v1.0/therapists/me")
                .setHeaders(this.getHeaders())
                .setBody(this.getAvailabilityBody(request))
                .build();
        return this.getEntityResponse(httpRequest, FastAssignmentEntity.class);
    }

    /**
     * The request's availability field goes out under the key "availability_id". For example, 3
     * yields {"availability_id":3}. A JSONException gives a null body.
     */
    private String getAvailabilityBody(UpdateTherapistsAvailability.Request request) {
        try {
            JSONObject body = new JSONObject().accumulate("availability_id", request.availability);
            return body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public EntityResponse<FastAssignmentEntity> updateBankNumber(UpdateTherapistsBankNumber.Request request)
            throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(this.basePath + "/v1.0/therapists/me")
                .setHeaders(this.getHeaders())
                .setBody(this.getBankNumberBody(request))
                .build();
        return this.getEntityResponse(httpRequest, FastAssignmentEntity.class);
    }

    /**
     * Produces {"ccc":…} from request.ccc, with the same null fallback on JSONException.
     */
    private String getBankNumberBody(UpdateTherapistsBankNumber.Request request) {
        try {
            JSONObject body = new JSONObject().accumulate("ccc", request.ccc);
            return body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public EntityResponse<FastAssignmentEntity> updateAreas(UpdateTherapistsAreas.Request request)
            throws NetworkProviderException {
        // The body is computed before the builder chain; the result is the same as building it
        // inline like the other updates.
        String areasBody = this.getAreasBody(request);
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(this.basePath + "/v1.0/therapists/me")
                .setHeaders(this.getHeaders())
                .setBody(areasBody)
                .build();
        return this.getEntityResponse(httpRequest, FastAssignmentEntity.class);
    }

    /**
     * Gson serialises request.areas directly, so the body is the JSON form of that object itself,
     * not wrapped under a key as the other update bodies are. When areas is null, Gson returns the
     * text "null". A fresh Gson instance is made on each call.
     */
    private String getAreasBody(UpdateTherapistsAreas.Request request) { return new Gson().toJson(request.areas); }
}
