/*
 * Sends questionnaires to a user and lists the ones already sent, both through the
 * users/{id}/questionnaires resource. sendQuestionnaire puts the receiver id in the path and posts
 * the questionnaire id as JSON. getSendedQuestionnaires builds a query string from up to four
 * optional filters in request.params, then appends the page size. Both pass the built request to
 * an inherited helper that parses SendedQuestionnaireEntity values.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.questionnaires.GetAvailableQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.SendQuestionnaire;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.SendedQuestionnaireNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SendedQuestionnaireOkHttpAdapter extends OkHttpAdapter implements SendedQuestionnaireNetworkProvider {

    public SendedQuestionnaireOkHttpAdapter(KeychainProvider keychainProvider,
                                            HttpClient httpClient,
                                            ApiParser apiParser,
                                            ResourceManager resourceManager,
                                            PackageManager packageManager,
                                            DateUtils dateUtils,
                                            HttpCallStorageProvider httpStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpStorageProvider);
    }

    @Override
    public EntityResponse<SendedQuestionnaireEntity> sendQuestionnaire(SendQuestionnaire.Request request) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.POST)
                .setUrl(this.basePath + "/v1.0/users/" + request.userReceiverId + "/questionnaires")
                .setBody(this.getBody(request))
                .setHeaders(this.getHeaders())
                .build();

        return this.getEntityResponse(httpRequest, SendedQuestionnaireEntity.class);
    }

    /**
     * Produces {"questionnaire_uuid":…}. If org.json throws JSONException, the trace is printed
     * and null is returned as the body.
     */
    private String getBody(SendQuestionnaire.Request request) {
        try {
            JSONObject body = new JSONObject().accumulate("questionnaire_uuid", request.questionnaireId);
            return body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public EntityListResponse<SendedQuestionnaireEntity> getSendedQuestionnaires(GetSendedQuestionnaires.Request request) throws NetworkProviderException {
        // queryFilters stays empty when no filter is present, and its emptiness later decides
        // whether "?" or "&" joins the next parameter.
        String queryFilters = "";
        // A filter counts only when params.get returns non-null for its key, the toString of the
        // FilterParams constant. This first check can always prefix "?" because nothing precedes
        // it.
        if (request.params.get(GetSendedQuestionnaires.FilterParams.COMPLETED.toString()) != null) {
            queryFilters += "?" + GetSendedQuestionnaires.FilterParams.COMPLETED.toString();
            queryFilters += "=" + request.params.get(GetSendedQuestionnaires.FilterParams.COMPLETED.toString());
        }
        if (request.params.get(GetSendedQuestionnaires.FilterParams.QUESTIONNAIRE_ID.toString()) != null) {
            // From the second filter on, the separator is "&" if any earlier filter was appended,
            // otherwise "?". Filters therefore appear in the fixed order COMPLETED,
            // QUESTIONNAIRE_ID, ABOUT_ID, TYPE.
            queryFilters += !queryFilters.isEmpty() ? "&" : "?";
            queryFilters += GetSendedQuestionnaires.FilterParams.QUESTIONNAIRE_ID.toString();
            queryFilters += "=" + request.params.get(GetSendedQuestionnaires.FilterParams.QUESTIONNAIRE_ID.toString());
        }
        if (request.params.get(GetSendedQuestionnaires.FilterParams.ABOUT_ID.toString()) != null) {
            queryFilters += !queryFilters.isEmpty() ? "&" : "?";
            queryFilters += GetSendedQuestionnaires.FilterParams.ABOUT_ID.toString();
            queryFilters += "=" + request.params.get(GetSendedQuestionnaires.FilterParams.ABOUT_ID.toString());
        }
        // The TYPE key comes from GetAvailableQuestionnaires.FilterParams, not
        // GetSendedQuestionnaires, so a caller must store it under that enum constant's toString.
        if (request.params.get(GetAvailableQuestionnaires.FilterParams.TYPE.toString()) != null) {
            queryFilters += !queryFilters.isEmpty() ? "&" : "?";
            queryFilters += GetAvailableQuestionnaires.FilterParams.TYPE.toString();
            queryFilters += "=" + request.params.get(GetAvailableQuestionnaires.FilterParams.TYPE.toString());
        }

        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(this.basePath + "/v1.0/users/"
                        + request.userId + "/questionnaires"
                        + queryFilters + (!queryFilters.isEmpty() ? "&" : "?") + "page_size=" + request.size)
                .setHeaders(this.getHeaders())
                .setCacheTime(10 * 1000)
                .build();

        return this.getEntityListResponse(httpRequest,
                new TypeToken<ArrayList<SendedQuestionnaireEntity>>() {}.getType(),
                SendedQuestionnaireEntity.class);
    }
}
