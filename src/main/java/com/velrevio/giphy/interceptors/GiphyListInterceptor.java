/*
 * Holds the current search term and offset for paged GIF queries and runs them through the
 * repository with a fixed page size. Callers set the term and offset first. execute reads them at
 * call time, so a change affects only the next request.
 */
package com.velrevio.giphy.interceptors;

import com.velrevio.giphy.domain.GiphyRepository;
import com.velrevio.giphy.domain.responses.GiphyGifsResponse;

import rx.Observable;

public class GiphyListInterceptor {

    private final GiphyRepository repository;
    private final int total;

    private String term;
    private int offset = 0;

    public GiphyListInterceptor(GiphyRepository repository, int total) {
        this.repository = repository;
        this.total = total;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTerm() {
        return this.term;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }


    public void incrementOffset(int offset) {
        this.offset += offset;
    }

    public Observable<GiphyGifsResponse> execute() {
        return repository.getGifs(term, offset, total);
    }
}
