/*
 * Retrofit definition of the search endpoint, with each argument sent as a query parameter. The
 * total passed down from the interceptor goes out as limit, the page size.
 */
package com.velrevio.giphy.domain.datasources.api;

import com.velrevio.giphy.domain.responses.GiphyGifsResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    @GET(ApiUrls.SEARCH_URL)
    Observable<GiphyGifsResponse> getGifs(@Query("api_key") String apiKey,
                                          @Query("q") String term,
                                          @Query("offset") int offset,
                                          @Query("limit") int limit);

}
