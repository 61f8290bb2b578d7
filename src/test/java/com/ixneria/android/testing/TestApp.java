package com.ixneria.android.testing;

import com.ixneria.android.App;

import java.util.function.Consumer;

/**
 * The app as the tests run it (robolectric.properties names it): App, with a hook that AppRule sets to
 * run just before App.onCreate.
 */
public class TestApp extends App {

    static Consumer<App> beforeCreate;

    @Override
    public void onCreate() {
        if (beforeCreate != null) {
            beforeCreate.accept(this);
        }
        super.onCreate();
    }
}
