/*
 * Builds server URLs and keys for the app. The API base URL comes from ApiUrls for the build type;
 * the chat URL, the keys and the web host are read from System properties with fallbacks on each
 * call, and every web page URL is the web host plus a page path and a lang query parameter.
 */
package com.ixneria.android.core.common.constants;

import com.ixneria.android.domain.datasources.api.retrofitdatasource.ApiUrls;

/**
 * Hosts and app keys. Each can be set by a System property, so that a run can point the app at
 * another server; without it the release values apply.
 */
public class ApiConstant {

    private static final String WEB_URL = "https://www.messaging.example";

    /**
     * The only getter that goes through ApiUrls; the others read System properties.
     */
    public static String getBaseURL(String buildType) {
        return new ApiUrls(buildType).getApiBaseUrl();
    }

    public static String getChatUrl(String buildType) {
        return System.getProperty("ixneria.chat.url", "wss://chat.messaging.example/");
    }

    public static String getPublicKey(String buildType) {
        return System.getProperty("ixneria.public.key", "YOUR_PUBLIC_KEY");
    }

    public static String getSecretKey(String buildType) {
        return System.getProperty("ixneria.secret.key", "YOUR_SECRET_KEY");
    }

    public static String getStripeKey(String buildType) {
        return System.getProperty("ixneria.stripe.key", "YOUR_STRIPE_KEY");
    }

    /**
     * Built on the same overridable web host, so setting ixneria.web.url moves the avatar URL too.
     */
    public static String getDefaultCoachAvatarUrl() {
        return getWebUrl() + "/static/default-avatar.png";
    }

    public static String getTosUrl(String buildType, String language) {
        return getWebPage("terms", language);
    }

    public static String getPrivacyPolicyUrl(String buildType, String language) {
        return getWebPage("privacy", language);
    }

    public static String getFaqHelpUrl(String buildType, String language) {
        return getWebPage("faq-help", language);
    }

    public static String getFaqSupportUrl(String buildType, String language) {
        return getWebPage("faq-support", language);
    }

    public static String getInformedConsentUrl(String buildType, String language) {
        return getWebPage("informed-consent", language);
    }

    /**
     * getTosUrl(type, "en") gives the web host followed by /terms?lang=en; language is appended as
     * given, with no encoding.
     */
    private static String getWebPage(String page, String language) {
        return getWebUrl() + "/" + page + "?lang=" + language;
    }

    /**
     * Read on each call rather than cached, so a property set later takes effect for URLs built
     * afterwards.
     */
    private static String getWebUrl() {
        return System.getProperty("ixneria.web.url", WEB_URL);
    }
}
