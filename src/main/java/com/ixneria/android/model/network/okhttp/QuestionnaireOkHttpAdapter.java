/*
 * Reads questionnaires from the API, either as a filtered page of results or as a single
 * questionnaire by id. Both build authenticated GET requests with SHORT_CACHE. Within that window
 * after a successful call, the same URL is answered from the stored copy instead of the network.
 * The list call parses into a list of QuestionnaireEntity, and the single call parses one entity
 * or throws.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;

public class QuestionnaireOkHttpAdapter extends OkHttpAdapter implements QuestionnaireNetworkProvider {

    public QuestionnaireOkHttpAdapter(KeychainProvider keychainProvider,
                                      HttpClient httpClient,
                                      ApiParser apiParser,
                                      ResourceManager resourceManager,
                                      PackageManager packageManager,
                                      DateUtils dateUtils,
                                      HttpCallStorageProvider httpCallStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityListResponse<QuestionnaireEntity> getQuestionnaires(EntityListRequest request) throws NetworkProviderException {
        // The params become a query string starting with "?"; for example, {status=open} gives
        // "?status=open".
        String queryParams = formatQueryParams(request.params);
        // With {status=open} and size 20, the URL ends in
        // "/v1.0/questionnaires?status=open&page_size=20". Each distinct URL has its own stored
        // copy.
        HttpRequest httpRequest = new HttpRequest.Builder().setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/questionnaires" + queryParams + "&page_size=" + request.size)
                .setHeaders(getHeaders())
                .setCacheTime(SHORT_CACHE).build();
        return getEntityListResponse(httpRequest, new TypeToken<ArrayList<QuestionnaireEntity>>() {}.getType(), QuestionnaireEntity.class);
    }

    @Override
    public EntityResponse<QuestionnaireEntity> getQuestionnaire(String id) throws NetworkProviderException {
        // The id is placed directly into the path, and the same SHORT_CACHE window applies to each
        // id's URL separately.
        HttpRequest httpRequest = new HttpRequest.Builder().setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/questionnaires/" + id)
                .setHeaders(getHeaders())
                .setCacheTime(SHORT_CACHE).build();
        return getEntityResponse(httpRequest, QuestionnaireEntity.class);
    }
}
