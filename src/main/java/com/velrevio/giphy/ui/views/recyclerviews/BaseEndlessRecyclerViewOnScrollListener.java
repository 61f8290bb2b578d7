/*
 * Drives paged loading for a RecyclerView with a LinearLayoutManager. On each real scroll it reads
 * the item counts and clears the loading flag once the adapter has grown past the last seen total.
 * It then calls onLoadMore with the next page number when the first visible position plus the
 * threshold reaches the count of items left beyond the attached children. Nothing is requested
 * until enable is called. loadMore raises isLoading, which blocks further requests until the count
 * grows or setLoading(false) or reset is called.
 */
package com.velrevio.giphy.ui.views.recyclerviews;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseEndlessRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean enabled = false;
    private int previousTotal = 0;
    /**
     * Starts true. The first scroll over any items clears it, because previousTotal starts at 0.
     */
    private boolean isLoading = true;
    private int visibleThreshold = 5;
    private int current_page = 1;
    private LinearLayoutManager linearLayoutManager;
    int totalItemCount, visibleItemCount;
    int firstVisibleItem;
    private boolean iScrolling;

    public BaseEndlessRecyclerViewOnScrollListener(LinearLayoutManager manager) {
        this.linearLayoutManager = manager;
    }

    /**
     * Lets a caller test the threshold without a scroll. It never clears isLoading, so a finished
     * load must be reported through setLoading(false) first.
     */
    public void checkLoadMore(RecyclerView recyclerView) {

        if (recyclerView == null) {
            return;
        }

        updateItemsValues(recyclerView);

        if (isVisibleThresholdAchieved()) {
            loadMore();
        }
    }

    public boolean isScrolling() {
        return iScrolling;
    }

    private boolean isVisibleThresholdAchieved() {
        // For example, with 40 items, 6 attached children, first visible position 30 and threshold
        // 5, 34 <= 35, so the next page is requested.
        return enabled && !isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold);
    }

    private void loadMore() {
        current_page++;
        isLoading = true;
        onLoadMore(current_page);
    }

    public abstract void onLoadMore(int currentPage);

    public abstract void onScrollDone();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Zero-delta callbacks, which RecyclerView sends after layout changes, are ignored, so
        // only actual movement reaches the checks below.
        if (!enabled || (dx == dy && dx == 0)) {
            return;
        }

        updateItemsValues(recyclerView);

        if (isLoading) {
            // Growth of the item count is taken as the requested page having arrived. If a page
            // adds no items, isLoading stays true until setLoading(false) or reset.
            if (totalItemCount > previousTotal) {
                isLoading = false;
                previousTotal = totalItemCount;
            }
        }

        if (isVisibleThresholdAchieved()) {
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Dragging and settling both count as scrolling.
        iScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollDone();
        }
    }

    public void enable() {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void disable() {
        enabled = false;
    }

    public void setLoading(boolean status) {
        isLoading = status;
    }

    public void setThreshold(int threshold) {
        visibleThreshold = threshold;
    }

    /**
     * Goes back to page 1 and forgets the last total, so the next request asks for page 2. The
     * enabled state is left as it was.
     */
    public void reset() {
        current_page = 1;
        previousTotal = 0;
        isLoading = false;
    }

    private void updateItemsValues(RecyclerView recyclerView) {
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = linearLayoutManager.getItemCount();
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
    }
}
