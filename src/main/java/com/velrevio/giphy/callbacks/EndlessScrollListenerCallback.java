/*
 * Callback registered with the list view to request another page; the presenter ignores the index.
 */
package com.velrevio.giphy.callbacks;

public interface EndlessScrollListenerCallback {
    void onLoadMore(int index);
}
