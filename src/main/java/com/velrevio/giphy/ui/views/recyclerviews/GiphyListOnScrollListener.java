/*
 * A concrete endless-scroll listener that forwards page requests to an
 * EndlessScrollListenerCallback and does nothing when scrolling stops.
 */
package com.velrevio.giphy.ui.views.recyclerviews;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrevio.giphy.callbacks.EndlessScrollListenerCallback;

public class GiphyListOnScrollListener extends BaseEndlessRecyclerViewOnScrollListener {

    private EndlessScrollListenerCallback endlessScrollListenerCallback;

    public GiphyListOnScrollListener(LinearLayoutManager manager) {
        super(manager);
        // Starts disabled, so no page is requested until enable is called.
        disable();
    }

    @Override
    public void onLoadMore(int currentPage) {

        // With no callback set, the base class still advances the page and marks itself loading,
        // but the request goes nowhere.
        if (endlessScrollListenerCallback != null) {
            endlessScrollListenerCallback.onLoadMore(currentPage);
        }

    }

    @Override
    public void onScrollDone() {

    }

    public void setEndlessScrollListenerCallback(EndlessScrollListenerCallback endlessScrollListenerCallback) {
        this.endlessScrollListenerCallback = endlessScrollListenerCallback;

    }
}
