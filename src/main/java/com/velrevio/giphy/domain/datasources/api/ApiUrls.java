/*
 * Base domain and relative search path used to build request URLs.
 */
package com.velrevio.giphy.domain.datasources.api;

public class ApiUrls {

    public static final String DOMAIN_URL = "https://api.giphy.com";
    public static final String SEARCH_URL = "v1/gifs/search";
}
