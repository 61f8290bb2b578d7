/*
 * Contract for driving a GIF list screen: it switches among loading, error and content views,
 * appends or clears GIF rows, and turns the footer row and the endless-scroll paging listener on
 * or off.
 */
package com.velrevio.giphy.mvp.views;

import com.velrevio.giphy.callbacks.EndlessScrollListenerCallback;
import com.velrevio.giphy.mvp.models.GiphyGif;

import java.util.List;

public interface GiphyListView {

    void showLoading();
    void showError();
    void showContainer();
    void addListItems(List<GiphyGif> gifs);
    void resetListItems();
    void scrollToBegin();
    void disableFooter();
    void disableEndlessScrollListener();
    void enableFooter();
    void enableEndlessScrollListener();
    void setEndlessScrollListener(EndlessScrollListenerCallback endlessScrollListener);
}
