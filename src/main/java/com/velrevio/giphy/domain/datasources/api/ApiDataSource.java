/*
 * Creates the Retrofit service once from the ApiClient and adds the client's API key to every
 * search call.
 */
package com.velrevio.giphy.domain.datasources.api;

import com.velrevio.giphy.domain.responses.GiphyGifsResponse;

import rx.Observable;

public class ApiDataSource {

    private ApiClient apiClient;
    private ApiService apiService;

    public ApiDataSource(ApiClient apiClient) {
        this.apiClient = apiClient;
        this.apiService = apiClient.getService();
    }

    public Observable<GiphyGifsResponse> getGifs(String term, int offset, int total) {
        return apiService.getGifs(apiClient.getApiKey(), term, offset, total);
    }
}
