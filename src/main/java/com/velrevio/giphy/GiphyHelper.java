/*
 * Embeds a GIF search list fragment into a host screen and offers static helpers that build GIF
 * URLs and load them into ImageViews with Glide. A caller sets options on a Builder, calls build
 * with a context, fragment manager and container id, optionally calls setTerm, then calls start.
 * start packs the builder's settings into arguments for a new GiphyListFragment and puts it into
 * the container. search forwards queries to that fragment while it exists, and stop removes it so
 * that a later start makes a fresh one.
 */
package com.velrevio.giphy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.velrevio.giphy.callbacks.OnGifClickedCallback;
import com.velrevio.giphy.ui.fragments.GiphyListFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GiphyHelper {

    /**
     * Keys under which getBundle stores the fragment's arguments.
     */
    public static final String BUNDLE_KEY_GIPHY_INITIAL_SEARCH_TERM = "BUNDLE_KEY_GIPHY_INITIAL_SEARCH_TERM";

    public static final String BUNDLE_KEY_GIPHY_API_KEY = "BUNDLE_EXTRA_KEY_GIPHY_API_KEY";
    public static final String BUNDLE_KEY_GIFS_PER_PAGE = "BUNDLE_EXTRA_KEY_GIFS_PER_PAGE";

    public static final String BUNDLE_KEY_GIPHY_ERROR_TEXT = "BUNDLE_EXTRA_KEY_GIPHY_ERROR_TEXT";
    public static final String BUNDLE_KEY_GIPHY_PLACEHOLDER_TEXT = "BUNDLE_EXTRA_KEY_GIPHY_PLACEHOLDER_TEXT";
    public static final String BUNDLE_KEY_GIPHY_PROGRESS_COLOR_RESOURCE_ID = "BUNDLE_EXTRA_KEY_GIPHY_PROGRESS_COLOR_RESOURCE_ID";
    public static final String BUNDLE_KEY_GIPHY_SMALL_LOGO_RESOURCE_ID = "BUNDLE_EXTRA_KEY_GIPHY_SMALL_LOGO_RESOURCE_ID";

    /**
     * GiphyHelper keeps a reference to this builder, not a copy, so setter calls made after build
     * still shape the bundle built by the next start.
     */
    public static class Builder {

        private FragmentManager fragmentManager;
        /**
         * The value -1 means no container is set, and start does nothing until build supplies
         * another id.
         */
        private int frameContainerId = -1;

        /**
         * Default page size, used unless setGifsPerPage is called.
         */
        private int gifsPerPage = 25;
        private String giphyApiKey = BuildConfig.GIPHY_APP_KEY;

        private String errorText;
        private String placeholderText;
        /**
         * The value -1 marks an unset resource id; getBundle swaps in the library default.
         */
        private int progressColorResourceId = -1;
        private int giphySmallLogoResourceId = -1;

        private OnGifClickedCallback onGifClickedCallback;

        private Context context;

        public Builder setGiphyApiKey(String giphyApiKey) {
            this.giphyApiKey = giphyApiKey;
            return this;
        }

        public Builder setGifsPerPage(int gifsPerPage) {
            this.gifsPerPage = gifsPerPage;
            return this;
        }

        public Builder setErrorText(String errorText) {
            this.errorText = errorText;
            return this;
        }

        public Builder setPlaceholderText(String placeholderText) {
            this.placeholderText = placeholderText;
            return this;
        }

        public Builder setProgressColorResourceId(int progressColorResourceId) {
            this.progressColorResourceId = progressColorResourceId;
            return this;
        }

        public Builder setGiphySmallLogo(int giphySmallLogoResourceId) {
            this.giphySmallLogoResourceId = giphySmallLogoResourceId;
            return this;
        }

        public Builder setOnGifClickedListener(OnGifClickedCallback onGifClickedCallback) {
            this.onGifClickedCallback = onGifClickedCallback;
            return this;
        }

        /**
         * This setter is private, so build is the only way to supply the fragment manager and the
         * container.
         */
        private Builder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        private Builder setFrameContainerId(int frameContainerId) {
            this.frameContainerId = frameContainerId;
            return this;
        }

        /**
         * The context is kept for resolving the default texts, the progress color and the height
         * dimension later.
         */
        public GiphyHelper build(Context context, FragmentManager fragmentManager, int frameContainerId) {
            this.context = context;

            setFragmentManager(fragmentManager);
            setFrameContainerId(frameContainerId);

            return new GiphyHelper(this);
        }
    }

    private static final String SMALL_RESOLUTION = "100";
    private static final String MEDIUM_RESOLUTION = "200";

    /**
     * In this template and in GIF_PATH, the two brace tokens are replaced by the id and the
     * resolution; GIF_PATH is the same path without the host.
     */
    private static final String GIPHY_GIF_URL = "http://media2.giphy.com/media/{gifId}/{gifResolution}.gif";
    private static final String GIF_PATH = "/media/{gifId}/{gifResolution}.gif";
    private static final String GIF_RESOLUTION_KEY = "{gifResolution}";
    private static final String GIF_ID_KEY = "{gifId}";

    private String term;
    private Builder builder;

    private GiphyListFragment fragment;

    private GiphyHelper(Builder builder) {
        this.builder = builder;
    }

    /**
     * The bundle is built at start time, so it reflects the builder and the term as they are then;
     * a null or empty error or placeholder text falls back to a resource string.
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();

        bundle.putString(BUNDLE_KEY_GIPHY_API_KEY, builder.giphyApiKey);
        bundle.putInt(BUNDLE_KEY_GIFS_PER_PAGE, builder.gifsPerPage);

        if (!TextUtils.isEmpty(term)) {
            bundle.putString(BUNDLE_KEY_GIPHY_INITIAL_SEARCH_TERM, term);
        }

        bundle.putString(BUNDLE_KEY_GIPHY_ERROR_TEXT,
                TextUtils.isEmpty(builder.errorText) ? builder.context.getString(R.string.gifs_list_error) : builder.errorText);
        bundle.putString(BUNDLE_KEY_GIPHY_PLACEHOLDER_TEXT,
                TextUtils.isEmpty(builder.placeholderText) ? builder.context.getString(R.string.gifs_list_empty) : builder.placeholderText);
        // The value -1 means "not set", so a caller who passes -1 gets the default. The fragment
        // takes the stored int as the color itself, so the resource is resolved here.
        bundle.putInt(BUNDLE_KEY_GIPHY_PROGRESS_COLOR_RESOURCE_ID, ContextCompat.getColor(builder.context,
                builder.progressColorResourceId == -1 ? R.color.blue : builder.progressColorResourceId));
        // Unlike the color, the logo is stored as a resource id, not as a resolved value.
        bundle.putInt(BUNDLE_KEY_GIPHY_SMALL_LOGO_RESOURCE_ID,
                builder.giphySmallLogoResourceId == -1 ? R.drawable.ic_logo_giphy_small : builder.giphySmallLogoResourceId);

        return bundle;
    }

    /**
     * The term only reaches the fragment through getBundle, so it must be set before start; after
     * that, use search. A null or empty term is left out of the bundle.
     */
    public GiphyHelper setTerm(String term) {
        this.term = term;
        return this;
    }

    public void start() {
        // While a fragment exists, a second start is a no-op. A missing fragment manager or a
        // container of -1 also makes start do nothing, with no error.
        if (fragment == null && builder.frameContainerId != -1 && builder.fragmentManager != null) {
            fragment = new GiphyListFragment();
            fragment.setArguments(getBundle());
            fragment.setOnGifClickedCallback(builder.onGifClickedCallback);

            // commitAllowingStateLoss commits even after the host has saved its state, at the cost
            // that the change can be lost when that state is restored.
            builder
                    .fragmentManager
                    .beginTransaction()
                    .replace(builder.frameContainerId, fragment)
                    .commitAllowingStateLoss();
        }
    }

    public void stop() {
        if (fragment != null && builder.fragmentManager != null) {
            builder
                    .fragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();

            // Clearing the reference makes isStarted false and lets the next start create a new
            // fragment.
            fragment = null;
        }
    }

    public void search(String term) {
        // Searches made before start or after stop are dropped.
        if (fragment == null) return;

        fragment.search(term);
    }

    public boolean isStarted() {
        return fragment != null;
    }

    public float getHeight() {
        // Returns 0 when no context is available.
        if (builder == null || builder.context == null) return 0;
        return builder.context
                .getResources()
                .getDimension(R.dimen.small_gif_container_height);
    }

    /**
     * Example: gifId "abc" with the default template gives the URL ending "/media/abc/100.gif". A
     * null or empty id gives null, which the display methods pass on to Glide unchanged.
     */
    public static String getSmallUrl(String gifId) {
        if (TextUtils.isEmpty(gifId)) return null;
        return gifUrl()
                .replace(GIF_ID_KEY, gifId)
                .replace(GIF_RESOLUTION_KEY, SMALL_RESOLUTION);
    }

    public static String getMediumUrl(String gifId) {
        if (TextUtils.isEmpty(gifId)) return null;
        return gifUrl()
                .replace(GIF_ID_KEY, gifId)
                .replace(GIF_RESOLUTION_KEY, MEDIUM_RESOLUTION);
    }

    /**
     * The GIF images come from the host the giphy.api.url setting names, like the API, when it is set.
     */
    private static String gifUrl() {
        // Example: a property value X yields X followed by "/media/{gifId}/{gifResolution}.gif",
        // so a trailing slash in X gives a double slash in the path.
        String api = System.getProperty("giphy.api.url");
        return api == null ? GIPHY_GIF_URL : api + GIF_PATH;
    }

    public static void displaySmall(ImageView imageView, View progressView, String gifId) {
        display(imageView, progressView, getSmallUrl(gifId));
    }

    public static void displayMedium(ImageView imageView, View progressView, String gifId) {
        display(imageView, progressView, getMediumUrl(gifId));
    }

    /**
     * Used without a progress view. The same resource serves as placeholder and as error image, so
     * a failed load looks like one still waiting; the result fades in.
     */
    public static void display(ImageView imageView, String url, int placeholderResourceId) {
        Glide
                .with(imageView.getContext())
                    .load(url)
                    .asGif()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(placeholderResourceId)
                    .error(placeholderResourceId)
                    .animate(android.R.anim.fade_in)
                    .into(imageView);
    }

    /**
     * The progress view is shown before the request starts, and whichever listener callback fires
     * hides it again.
     */
    public static void display(final ImageView imageView, final View progressView, String url) {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        Glide
                .with(imageView.getContext())
                .load(url)
                .asGif()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .listener(new RequestListener<String, GifDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                        // Returning false leaves Glide to put the error drawable on the target
                        // itself; returning true would tell Glide the listener handled it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                        // Returning false here likewise lets Glide set the GIF and run the
                        // cross-fade.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Cancels any pending load for this view and releases what Glide holds for it, so a reused
     * view does not later receive an old GIF.
     */
    public static void clear(ImageView imageView) {
        Glide.clear(imageView);
    }

}
