/*
 * Reports the language and country codes of the default locale, read anew on each call.
 */
package com.ixneria.android.managers.system;

import com.ixneria.android.core.interactors.common.managers.system.LocationProvider;

import java.util.Locale;

public class AndroidLocationProvider implements LocationProvider {

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getRegion() {
        return Locale.getDefault().getCountry();
    }
}
