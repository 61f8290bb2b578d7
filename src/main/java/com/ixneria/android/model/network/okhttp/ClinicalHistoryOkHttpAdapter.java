/*
 * Reads and updates a customer's clinical history notes over the REST API, using the inherited
 * request builder, the headers and getEntityResponse to parse one ClinicalHistoryEntity. Reads
 * look the record up by customer id in the query string and carry a cache time. Updates address
 * the record by its own id and send only the notes.
 */
package com.ixneria.android.model.network.okhttp;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.UpdateClinicalHistory;
import com.ixneria.android.core.model.entities.ClinicalHistoryEntity;
import com.ixneria.android.core.model.network.ClinicalHistoryNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ClinicalHistoryOkHttpAdapter extends OkHttpAdapter implements ClinicalHistoryNetworkProvider {

    public ClinicalHistoryOkHttpAdapter(KeychainProvider keychainProvider, HttpClient httpClient, ApiParser apiParser, ResourceManager resourceManager, PackageManager packageManager, DateUtils dateUtils, HttpCallStorageProvider httpCallStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<ClinicalHistoryEntity> getClinicalHistory(EntityRequest request) throws NetworkProviderException {
        // The read is given a cache time of 600,000 (10 * 60 * 1000), so the client can reuse a
        // stored result for the same URL instead of asking the server again. An update made in
        // that window may not show up in such a reused read.
        return getEntityResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/clinical_history?customer_uuid=" + request.id)
                .setHeaders(getHeaders())
                .setCacheTime(10 * 60 * 1000)
                .build(), ClinicalHistoryEntity.class);
    }

    @Override
    public EntityResponse<ClinicalHistoryEntity> updateClinicalHistory(UpdateClinicalHistory.Request request) throws NetworkProviderException {
        // This is a PATCH with the record id in the path. The body holds only notes, so no other
        // field of the record is sent.
        return getEntityResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(basePath + "/v1.0/clinical_history/" + request.id)
                .setBody(getBody(request))
                .setHeaders(getHeaders())
                .build(), ClinicalHistoryEntity.class);
    }

    /**
     * Produces a body such as {"notes":"text"}. On a JSONException it prints the trace and returns
     * null as the body.
     */
    private String getBody(UpdateClinicalHistory.Request request) {
        try {
            return new JSONObject().accumulate("notes", request.notes).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
