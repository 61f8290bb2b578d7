/*
 * Calls the API's flexo endpoints using the shared request helpers and authenticated headers from
 * OkHttpAdapter. readCurrentStatus and readQuestion build GET requests and pass them to
 * getEntityResponse, which either returns a stored copy or calls the network, then parses the JSON
 * into an entity or throws. sendAnswer builds a JSON body and calls httpClient directly. It
 * returns an empty BaseResponse once that call succeeds.
 */
package com.ixneria.android.model.network.okhttp;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.flexo.AnswerToFlexoQuestion;
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionEntity;
import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity;
import com.ixneria.android.core.model.network.FlexoNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpClientException;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FlexoOkHttpAdapter extends OkHttpAdapter implements FlexoNetworkProvider {

    public FlexoOkHttpAdapter(KeychainProvider keychainProvider,
                              HttpClient httpClient,
                              ApiParser apiParser,
                              ResourceManager resourceManager,
                              PackageManager packageManager,
                              DateUtils dateUtils,
                              HttpCallStorageProvider httpCallStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<FlexoStatusEntity> readCurrentStatus(BaseRequest request) throws NetworkProviderException {
        // A GET takes the stored-response path in the base class. A successful call is saved
        // under this exact URL. Later reads may return that saved copy while it is within the
        // request's cache time.
        HttpRequest httpRequest = new HttpRequest.Builder().setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/flexo/stages/current")
                .setHeaders(getHeaders()).build();
        return getEntityResponse(httpRequest, FlexoStatusEntity.class);
    }

    @Override
    public BaseResponse sendAnswer(AnswerToFlexoQuestion.Request request) throws NetworkProviderException {
        // getHeaders() runs while the request is being built, so it may first make its own token
        // request if the keychain holds no token.
        HttpRequest httpRequest = new HttpRequest.Builder().setMethod(HttpRequest.Method.POST)
                .setUrl(basePath + "/v1.0/flexo/answers")
                .setBody(getBody(request))
                .setHeaders(getHeaders()).build();
        try {
            // The response body is ignored. Calling httpClient directly skips
            // getResponseFromNetwork, so no stored response for this URL is written or dropped.
            httpClient.invoke(httpRequest);
            return new BaseResponse();
        } catch (HttpClientException e) {
            // Any HTTP failure becomes a NetworkProviderException whose ErrorHandler is filled by
            // getErrorHandler in the base class.
            throw getNetworkProviderException(e);
        }
    }

    /**
     * Builds a JSON object with the request's value under "value" and its stage id under
     * "stage_uuid".
     */
    private String getBody(AnswerToFlexoQuestion.Request request ){
        try {
            return new JSONObject()
                    .accumulate("value", request.value)
                    .accumulate("stage_uuid", request.stageId)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This line is reached only when building the JSON throws. The POST is then built with a
        // null body.
        return null;
    }

    @Override
    public EntityResponse<FlexoQuestionEntity> readQuestion(EntityRequest request) throws NetworkProviderException {
        // The question id is placed directly into the path. Because the full URL is the storage
        // key, each question id gets its own stored response.
        HttpRequest httpRequest = new HttpRequest.Builder().setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/flexo/questions/" + request.id)
                .setHeaders(getHeaders()).build();
        return getEntityResponse(httpRequest, FlexoQuestionEntity.class);
    }
}
