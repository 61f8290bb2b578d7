/*
 * Static helpers that each forward to one Android framework call on the object passed in, such as
 * creating a resources loader, reading an autofill id, setting a focus-highlight flag or
 * handwriting callback, or filling an autofill structure. They keep no state and need no call
 * order.
 */
package io.sentry;

import android.content.res.loader.ResourcesLoader;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;

public final /* synthetic */ class SentryWrapper$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns a new, separate loader on every call.
     */
    public static /* synthetic */ ResourcesLoader m() {
        return new ResourcesLoader();
    }

    public static /* synthetic */ AutofillId m(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    public static /* synthetic */ void m_2() {
    }

    public static /* synthetic */ void m(NavigationBarItemView navigationBarItemView, boolean z) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z);
    }

    public static /* synthetic */ void m(SearchBar searchBar, Runnable runnable) {
        searchBar.setHandwritingDelegatorCallback(runnable);
    }

    /**
     * Passes the structure and int flags unchanged to the regular autofill method, while m$1 below
     * sends the same arguments to the virtual one.
     */
    public static /* synthetic */ void m(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i);
    }

    public static /* synthetic */ void m$1(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i);
    }
}
