/*
 * Fragment that shows a horizontally scrolling GIF list and receives list-state commands through
 * GiphyListView. onCreate reads its arguments and builds a data chain of ApiClient, ApiDataSource,
 * GiphyRepository and GiphyListInterceptor, using the page size and an optional initial term.
 * onCreateView inflates the layout, wires the switcher, adapter and scroll listener, and only then
 * creates a presenter from this view and the interceptor. The view-switching methods do nothing
 * once onDestroyView has cleared the switcher. search forwards to the presenter, so it has an
 * effect only after the view has been created.
 */
package com.velrevio.giphy.ui.fragments;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevio.giphy.R;
import com.velrevio.giphy.callbacks.EndlessScrollListenerCallback;
import com.velrevio.giphy.callbacks.OnGifClickedCallback;
import com.velrevio.giphy.domain.GiphyRepository;
import com.velrevio.giphy.domain.datasources.api.ApiClient;
import com.velrevio.giphy.domain.datasources.api.ApiDataSource;
import com.velrevio.giphy.interceptors.GiphyListInterceptor;
import com.velrevio.giphy.mvp.models.GiphyGif;
import com.velrevio.giphy.mvp.presenters.GiphyListPresenter;
import com.velrevio.giphy.mvp.views.GiphyListView;
import com.velrevio.giphy.ui.adapters.GiphyListAdapter;
import com.velrevio.giphy.ui.views.CustomViewSwitcher;
import com.velrevio.giphy.ui.views.HorizontalSpaceItemDecoration;
import com.velrevio.giphy.ui.views.recyclerviews.GiphyListOnScrollListener;

import java.util.List;

public class GiphyListFragment extends Fragment implements GiphyListView {

    // fields
    private RecyclerView recyclerView;
    /**
     * Cleared in onDestroyView; showLoading, showError and showContainer check it.
     */
    private CustomViewSwitcher viewSwitcher;
    private ImageView ivLogo;

    // attributes
    private GiphyListPresenter presenter;
    private GiphyListAdapter adapter;
    /**
     * Built from the layout manager in setupRecyclerView, but attached to the RecyclerView only
     * when setEndlessScrollListener is called.
     */
    private GiphyListOnScrollListener endlessScrollListener;

    /**
     * Read once when the adapter is built, so it must be set before onCreateView for item clicks
     * to use it.
     */
    private OnGifClickedCallback onGifClickedCallback;

    // interceptor
    private GiphyListInterceptor interceptor;

    // styles
    private int progressColorResourceId;
    /**
     * The progress color value is used as is for the color argument of the progress bar's color
     * filter.
     */
    private int giphyLogoResourceId;

    // i18n
    private String placeholderText;
    private String errorText;

    // defaults
    private String defaultTerm;

    /**
     * The arguments are read even when there is saved state, as they are kept when the fragment is
     * recreated and none of these keys is saved. All keys below must match those set by the host.
     */
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parameter is reused to hold the arguments; the fragment requires arguments, or the
        // reads below fail.
        savedInstanceState = getArguments();

        // getInt yields 0 for any missing integer key.
        progressColorResourceId = savedInstanceState.getInt("BUNDLE_EXTRA_KEY_GIPHY_PROGRESS_COLOR_RESOURCE_ID");
        giphyLogoResourceId = savedInstanceState.getInt("BUNDLE_EXTRA_KEY_GIPHY_SMALL_LOGO_RESOURCE_ID");
        errorText = savedInstanceState.getString("BUNDLE_EXTRA_KEY_GIPHY_ERROR_TEXT");
        placeholderText = savedInstanceState.getString("BUNDLE_EXTRA_KEY_GIPHY_PLACEHOLDER_TEXT");

        // Built once per fragment instance and shared by every presenter created in onCreateView,
        // so it survives view recreation.
        interceptor = new GiphyListInterceptor(
                new GiphyRepository(
                        new ApiDataSource(
                                new ApiClient(
                                        savedInstanceState.getString("BUNDLE_EXTRA_KEY_GIPHY_API_KEY"),
                                        getContext()))),
                savedInstanceState.getInt("BUNDLE_EXTRA_KEY_GIFS_PER_PAGE"));
        // Without this key the interceptor keeps whatever term it starts with.
        if (savedInstanceState.containsKey("BUNDLE_KEY_GIPHY_INITIAL_SEARCH_TERM")) {
            interceptor.setTerm(savedInstanceState.getString("BUNDLE_KEY_GIPHY_INITIAL_SEARCH_TERM"));
        }
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        // initViews runs first so the switcher, adapter and scroll listener exist before the
        // presenter receives this view; otherwise the null guards in the view methods would drop
        // its calls.
        View view = inflater.inflate(R.layout.fr_giphy_list, container, false);
        initViews(view);
        initPresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (viewSwitcher != null) {
            // Removes the switcher's children and drops the reference, so later show calls return
            // early.
            viewSwitcher.removeAllViewsInLayout();
            viewSwitcher = null;
        }

        if (ivLogo != null) {
            // Resource id 0 clears the image before the reference is dropped.
            ivLogo.setImageResource(0);
            ivLogo = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onGifClickedCallback = null;
        // The presenter is released with the fragment, not with its view.
        if (presenter != null) presenter.onDestroy();
    }

    @Override
    public void showLoading() {
        if (viewSwitcher == null) return;
        viewSwitcher.setDisplayedChildId(R.id.vg_loading);
    }

    @Override
    public void showError() {
        if (viewSwitcher == null) return;
        viewSwitcher.setDisplayedChildId(R.id.vg_error);
    }

    @Override
    public void showContainer () {
        if (viewSwitcher == null) return;
        viewSwitcher.setDisplayedChildId(R.id.vg_container);
    }

    @Override
    public void addListItems (List<GiphyGif> items) {
        if (adapter == null) return;
        adapter.addItems(items);
    }

    @Override
    public void resetListItems () {
        if (adapter == null) return;
        adapter.setItems(null);
    }

    @Override
    public void scrollToBegin () {
        if (recyclerView == null) return;
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void disableFooter () {
        // The check skips disableFooter when the footer is already off, because that call always
        // triggers a full notifyDataSetChanged.
        if (adapter == null || !adapter.isFooterEnabled()) return;
        adapter.disableFooter();
    }

    @Override
    public void disableEndlessScrollListener () {
        if (endlessScrollListener == null || !endlessScrollListener.isEnabled()) return;
        // The listener is disabled before reset, so paging stops and its state starts fresh when
        // enabled again.
        endlessScrollListener.disable();
        endlessScrollListener.reset();
    }

    @Override
    public void enableFooter () {
        if (adapter == null || adapter.isFooterEnabled()) return;
        adapter.enableFooter();
    }

    @Override
    public void enableEndlessScrollListener () {
        if (endlessScrollListener == null || endlessScrollListener.isEnabled()) return;
        endlessScrollListener.enable();
    }

    @Override
    public void setEndlessScrollListener (EndlessScrollListenerCallback listener) {
        if (endlessScrollListener == null || recyclerView == null) return;
        endlessScrollListener.setEndlessScrollListenerCallback(listener);
        recyclerView.addOnScrollListener(endlessScrollListener);
    }

    public void search (String term) {
        if (presenter == null) return;
        presenter.search(term);
    }

    public void setOnGifClickedCallback(OnGifClickedCallback onGifClickedCallback) {
        this.onGifClickedCallback = onGifClickedCallback;
    }

    private void initPresenter () {
        presenter = new GiphyListPresenter(this, interceptor);
    }

    private void initViews (View view) {
        viewSwitcher = view.findViewById(R.id.view_switcher);
        // The list and logo are looked up inside the switcher, since they sit within its children.
        recyclerView = viewSwitcher.findViewById(R.id.rv_gifs);
        ivLogo = viewSwitcher.findViewById(R.id.iv_giphy_logo);

        ProgressBar pbLoading = viewSwitcher.findViewById(R.id.pb_giphy_list);
        Drawable dr = pbLoading.getIndeterminateDrawable();
        // SRC_IN replaces the spinner's color while keeping its shape.
        dr.setColorFilter(progressColorResourceId, PorterDuff.Mode.SRC_IN);

        TextView tvError = viewSwitcher.findViewById(R.id.tv_giphy_list_error);
        tvError.setText(errorText);

        setupRecyclerView();
        setupLogoView();
    }

    private void setupRecyclerView () {
        LinearLayoutManager layout = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        adapter = new GiphyListAdapter();
        adapter.setOnGifClickedCallback(onGifClickedCallback);
        // Both must be set before setAdapter, because they are read when view holders are created
        // and bound.
        adapter.setPlaceholderText(placeholderText);
        endlessScrollListener = new GiphyListOnScrollListener(layout);
        recyclerView.setLayoutManager(layout);
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(
                (int) getResources().getDimension(R.dimen.separation_between_gifs)));
        recyclerView.setAdapter(adapter);
    }

    private void setupLogoView () {
        ivLogo.setImageResource(giphyLogoResourceId);
    }
}
