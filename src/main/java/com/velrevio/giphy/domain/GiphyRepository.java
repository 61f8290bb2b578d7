/*
 * Passes GIF searches straight to the API data source and returns its observable unchanged,
 * forwarding term, offset and page size as given.
 */
package com.velrevio.giphy.domain;

import com.velrevio.giphy.domain.datasources.api.ApiDataSource;
import com.velrevio.giphy.domain.responses.GiphyGifsResponse;

import rx.Observable;

public class GiphyRepository {

    private ApiDataSource apiDataSource;

    public GiphyRepository(ApiDataSource apiDataSource) {
        this.apiDataSource = apiDataSource;
    }

    public Observable<GiphyGifsResponse> getGifs(String term, int offset, int total) {
        return apiDataSource.getGifs(term, offset, total);
    }
}
