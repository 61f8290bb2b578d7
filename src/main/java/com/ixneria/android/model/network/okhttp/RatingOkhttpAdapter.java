/*
 * Sends user ratings to the REST API and reads them back. rate posts a JSON body built by getBody.
 * getRating issues a paged GET whose filters travel in the query string. Both methods build an
 * HttpRequest from the inherited basePath and getHeaders, then hand it, with the expected entity
 * type, to an inherited response helper that produces the returned response object.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.ratings.GetRatings;
import com.ixneria.android.core.interactors.ratings.SetRating;
import com.ixneria.android.core.model.entities.RatingEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.RatingNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingOkhttpAdapter extends OkHttpAdapter implements RatingNetworkProvider {

    /**
     * Adds no state of its own: all seven collaborators go unchanged to OkHttpAdapter, which owns
     * basePath, the headers and the response helpers used below.
     */
    public RatingOkhttpAdapter(KeychainProvider keychainProvider,
                               HttpClient httpClient,
                               ApiParser apiParser,
                               ResourceManager resourceManager,
                               PackageManager packageManager,
                               DateUtils dateUtils,
                               HttpCallStorageProvider httpStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpStorageProvider);
    }

    @Override
    public EntityResponse<RatingEntity> rate(SetRating.Request request) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.POST)
                .setUrl(this.basePath + "/v1.0/ratings")
                .setBody(this.getBody(request))
                .setHeaders(this.getHeaders())
                .build();

        // RatingEntity.class tells the inherited helper which type to parse the single-object
        // response into.
        return this.getEntityResponse(httpRequest, RatingEntity.class);
    }

    /**
     * Builds {"rater_uuid":…,"rated_uuid":…,"score":…}. Each key is new on a fresh JSONObject, so
     * accumulate acts like put here, and a null field leaves its key out of the text.
     */
    private String getBody(SetRating.Request request) {
        try {
            JSONObject body = new JSONObject()
                    .accumulate("rater_uuid", request.raterId)
                    .accumulate("rated_uuid", request.ratedId)
                    .accumulate("score", request.score);
            return body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public EntityListResponse<RatingEntity> getRating(GetRatings.Request request) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(this.basePath + "/v1.0/ratings?page_size="
                        + request.size + "&page=" + request.page
                        + "&rater_uuid=" + request.raterId + "&rated_uuid=" + request.ratedId)
                .setHeaders(this.getHeaders())
                .setCacheTime(10 * 60 * 1000)
                .build();
        return this.getEntityListResponse(httpRequest,
                new TypeToken<ArrayList<RatingEntity>>() {}.getType(),
                RatingEntity.class);
    }
}
