/*
 * Drives a paged GIF search for a list view. Queries start through the interceptor, results arrive
 * on the main thread, and whether more pages remain is decided from a running item count against
 * the reported total. searchSubscription tracks at most one request and is cleared when a result
 * or error arrives, and load-more requests are dropped while it is set. A new search cancels the
 * pending request, resets offset and count, and clears the list. onDestroy drops the view, and the
 * callbacks check for a null view before touching it.
 */
package com.velrevio.giphy.mvp.presenters;

import android.text.TextUtils;

import com.velrevio.giphy.callbacks.EndlessScrollListenerCallback;
import com.velrevio.giphy.domain.responses.GiphyGifsResponse;
import com.velrevio.giphy.interceptors.GiphyListInterceptor;
import com.velrevio.giphy.mvp.views.GiphyListView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiphyListPresenter {

    private GiphyListView view;
    private Subscription searchSubscription;
    private GiphyListInterceptor interceptor;
    private String defaultTerm;
    /**
     * Running total of items received since the last search reset it.
     */
    private int count;

    public GiphyListPresenter(GiphyListView view, GiphyListInterceptor interceptor) {
        this.view = view;
        this.interceptor = interceptor;

        this.view.setEndlessScrollListener(getEndlessScrollListenerCallback());

        // The interceptor's initial term becomes the fallback for empty searches, and if it is
        // non-empty it triggers the first load.
        defaultTerm = this.interceptor.getTerm();
        if(!TextUtils.isEmpty(defaultTerm)) {
            getGifs();
        }
    }

    private void cancelSubscription() {
        if(searchSubscription == null) return;

        if(!searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }

        // Nulling the field lets loadNextGifsPage treat the presenter as idle again.
        searchSubscription = null;
    }

    public void onDestroy() {
        cancelSubscription();
        view = null;
        defaultTerm = null;
    }

    private EndlessScrollListenerCallback getEndlessScrollListenerCallback() {
        return new EndlessScrollListenerCallback() {
            @Override
            public void onLoadMore(int index) {
                GiphyListPresenter.this.loadNextGifsPage();
            }
        };
    }

    private void getGifs() {
        searchSubscription = interceptor.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSubscriber());
    }

    private Subscriber<GiphyGifsResponse> getSubscriber() {
        return new Subscriber<GiphyGifsResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // The subscription is cleared before the view check, so loading can resume even
                // when the view is gone.
                searchSubscription = null;

                if(view == null) return;

                view.showError();
            }

            @Override
            public void onNext(GiphyGifsResponse response) {
                searchSubscription = null;

                if(view == null) return;

                view.addListItems(response.getData());
                view.showContainer();

                // Pages of 25, 25 and 10 against a total of 60 give counts 25, 50 and 60.
                // Load-more stays enabled after the first two pages and is disabled after the
                // third, because 60 is not greater than 60.
                count += response.getPagination().getCount();

                if(response.getPagination().getTotal() > count) {
                    enableMoreItems();
                } else {
                    disableMoreItems();
                }
            }
        };
    }

    private void disableMoreItems() {
        if(view == null) return;

        view.disableFooter();
        view.disableEndlessScrollListener();
    }

    private void enableMoreItems() {
        if(view == null) return;

        view.enableFooter();
        view.enableEndlessScrollListener();
    }

    private void loadNextGifsPage() {
        // Dropped while a request is pending, so repeated scroll events do not fetch the same
        // offset twice.
        if(interceptor == null || searchSubscription != null) return;

        // count holds the number of items loaded so far, which is the next page's offset
        interceptor.setOffset(count);
        getGifs();
    }

    public void search(String term) {
        cancelSubscription();

        if(interceptor == null) return;

        // An empty term falls back to the term the presenter started with, which may itself be
        // null.
        if(!TextUtils.isEmpty(term)) {
            interceptor.setTerm(term);
        } else {
            interceptor.setTerm(defaultTerm);
        }

        interceptor.setOffset(0);
        count = 0;

        if(view != null) {
            view.showLoading();
            view.scrollToBegin();
            view.resetListItems();
        }

        // Load-more stays off until the first page reports that more items remain.
        disableMoreItems();
        getGifs();
    }
}
