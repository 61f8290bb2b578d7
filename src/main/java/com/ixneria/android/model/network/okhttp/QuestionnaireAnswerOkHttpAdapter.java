/*
 * Fetches the answers for one user questionnaire with a GET whose query holds the id from the
 * EntityRequest. The request goes through getEntityResponse, so a stored copy keyed by the full
 * URL may be reused. The JSON is parsed into a single QuestionnaireAnswerEntity, and a
 * NetworkProviderException is thrown if parsing yields null.
 */
package com.ixneria.android.model.network.okhttp;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.answers.QuestionnaireAnswerEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.QuestionnaireAnswerNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

public class QuestionnaireAnswerOkHttpAdapter extends OkHttpAdapter implements QuestionnaireAnswerNetworkProvider {

    public QuestionnaireAnswerOkHttpAdapter(KeychainProvider keychainProvider,
                                            HttpClient httpClient,
                                            ApiParser apiParser,
                                            ResourceManager resourceManager,
                                            PackageManager packageManager,
                                            DateUtils dateUtils,
                                            HttpCallStorageProvider httpCallStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<QuestionnaireAnswerEntity> getAnswers(EntityRequest request) throws NetworkProviderException {
        // No cache time is set here, so whether a stored copy is reused depends on the cache time
        // the builder leaves by default.
        HttpRequest httpRequest = new HttpRequest.Builder().setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/answers?user_questionnaire_uuid=" + request.id)
                .setHeaders(getHeaders())
                .build();
        // The whole response body is parsed as one entity holding the answers, not as a list.
        return getEntityResponse(httpRequest, QuestionnaireAnswerEntity.class);
    }
}
