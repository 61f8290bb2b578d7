/*
 * Static one-line helpers that build platform objects or pass one setter call to an app bar view,
 * returning the result directly and keeping no state between calls.
 */
package androidx.transition;

import android.app.NotificationChannel;
import android.webkit.TracingConfig;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import dalvik.system.DelegateLastClassLoader;

public final /* synthetic */ class ImageViewUtils$$ExternalSyntheticApiModelOutline0 {
    /**
     * The importance value goes unchanged to the NotificationChannel constructor, with no range
     * check here.
     */
    public static /* synthetic */ NotificationChannel m(String str, CharSequence charSequence, int importance) {
        return new NotificationChannel(str, charSequence, importance);
    }

    public static /* synthetic */ TracingConfig.Builder m()  {
        return new TracingConfig.Builder();
    }

    /**
     * The returned loader searches its own path before asking parent.
     */
    public static /* synthetic */ DelegateLastClassLoader m(String str, ClassLoader parent) {
        return new DelegateLastClassLoader(str, parent);
    }

    public static /* synthetic */ void m_2() {
    }

    public static /* synthetic */ void m(AppBarLayout appBarLayout, boolean isKeyboardNavigationCluster) {
        appBarLayout.setKeyboardNavigationCluster(isKeyboardNavigationCluster);
    }

    /**
     * The two BottomAppBar helpers differ only in which shadow colour they set: ambient here, spot
     * in m$1.
     */
    public static /* synthetic */ void m(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    public static /* synthetic */ void m$1(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }
}
