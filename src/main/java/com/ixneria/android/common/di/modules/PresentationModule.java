/*
 * Dagger module that builds per-screen helpers over one Activity: a Router backed by AndroidRouter
 * and an ImageLoader for ImageViews backed by PicassoImageLoader.
 */
package com.ixneria.android.common.di.modules;

import android.app.Activity;
import android.widget.ImageView;

import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.managers.image.PicassoImageLoader;
import com.ixneria.android.ui.common.utils.AndroidRouter;
import com.ixneria.android.ui.common.utils.Router;

import dagger.Provides;

/**
 * Screen-level bindings built over the Activity that hosts the screen.
 */
@dagger.Module
public class PresentationModule {

    /**
     * Both providers hand this same Activity to the objects they build.
     */
    private final Activity activity;

    public PresentationModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Not scoped, so each injection point gets a new AndroidRouter, each wrapping the same
     * Activity.
     */
    @Provides
    public Router provideRouter() {
        return new AndroidRouter(activity);
    }

    /**
     * Also unscoped: every request builds a new PicassoImageLoader over the Activity.
     */
    @Provides
    public ImageLoader<ImageView> provideImageLoader() {
        return new PicassoImageLoader(activity);
    }
}
