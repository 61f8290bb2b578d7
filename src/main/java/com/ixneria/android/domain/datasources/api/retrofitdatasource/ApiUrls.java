/*
 * Derives the API base URL from a build type name, choosing a domain for each type and letting a
 * system property replace the whole result.
 */
package com.ixneria.android.domain.datasources.api.retrofitdatasource;

import com.ixneria.android.core.common.constants.BuildTypes;

@SuppressWarnings("WeakerAccess")
public class ApiUrls {

    private BuildTypes buildType;
    private static final String APP_BASE_DOMAIN = "messaging.example";


    public ApiUrls(String buildType) {
        // valueOf throws IllegalArgumentException for a name that is not a BuildTypes constant.
        this.buildType = BuildTypes.valueOf(buildType);
    }

    private String getDomain() {
        switch (buildType) {
            case release:
                return "api." + APP_BASE_DOMAIN;
            case debug:
                return "dev-api.staging.example";
            case qa:
                return "qa-api.staging.example";
            default:
                return "";
        }
    }

    public String getApiBaseUrl() {
        return System.getProperty("ixneria.api.url", getProtocol() + getDomain());
    }

    private boolean isHttps() {
        // Every branch returns true, so the protocol is always https.
        switch (buildType) {
            case release:
            case qa:
            case debug:
                return true;
            default:
                return true;
        }
    }

    private String getProtocol() {
        return isHttps() ? "https://" : "http://";
    }

    private static final String VERSION = "/v1.0";

    /*********
     * Chat
     ********/
    public static final String REQUEST_UPLOAD_CONTENT = "/chat/upload";

}
