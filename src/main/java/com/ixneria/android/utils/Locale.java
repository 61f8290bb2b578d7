/*
 * Turns country and language codes into display names through java.util.Locale, and reads the
 * country of the device's default locale.
 */
package com.ixneria.android.utils;

public class Locale {
    public static String getCountryNameFromCountryCode(String countryCode) {
        // The locale built for display has language "en", so country names come out in English; a
        // null name becomes "".
        java.util.Locale locale = new java.util.Locale("en", countryCode);
        String countryName = locale.getDisplayCountry(locale);
        return (countryName != null ?  countryName : "");
    }

    public static String getLanguageNameFromLanguageCode(String languageCode) {
        // Expects a code like "es_ES"; text with no underscore has no second part and throws
        // ArrayIndexOutOfBoundsException. The name is given in the default locale's language.
        String[] languageArray = languageCode.split("_");
        java.util.Locale locale = new java.util.Locale(languageArray[0], languageArray[1]);
        String language = locale.getDisplayLanguage();
        return (language != null ?  language : "");
    }

    public static String getCountryNameFromLocaleLanguage() {
        return java.util.Locale.getDefault().getDisplayCountry();
    }

    public static String getCountryCodeFromLocaleLanguage() {
        // Takes the part after the first underscore of the default locale's string, so "en_GB"
        // gives "GB"; a locale with no country part has no such element.
        return java.util.Locale.getDefault().toString().split("_")[1];
    }
}
