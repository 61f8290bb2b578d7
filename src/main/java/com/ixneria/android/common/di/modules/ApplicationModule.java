package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.App;
import com.ixneria.android.common.di.scopes.PerApplication;

import dagger.Provides;

/**
 * Exposes the App given at construction as the graph's Context binding.
 */
@dagger.Module
public class ApplicationModule {

    private final App app;

    public ApplicationModule(App app) {
        this.app = app;
    }

    @PerApplication
    @Provides
    public Context provideContext() {
        return app;
    }
}
