/*
 * Describes one HTTP call as a URL, a method code, a body and a cache time. Headers, params and
 * multipart parts come from overridable getters that default to empty maps and null. Builder
 * gathers all of these and returns an anonymous subclass whose getters expose the builder's own
 * collections. toString renders the verb, URL, headers and params as text.
 */
package com.ixneria.android.core.model.network.httpclient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpRequest {
    private final String url;
    private final int method;
    private final String body;
    private int cacheTime;

    public HttpRequest(String url, int method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.cacheTime = 0;
    }

    public HttpRequest(String url, int method, String body, int cacheTime) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.cacheTime = cacheTime;
    }

    /**
     * The base getters return a new empty HashMap on each call, so edits to the result are lost.
     * Only requests made by Builder return stored maps.
     */
    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public String getBody() {
        return body;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    @Override
    public String toString() {
        String methodText;
        // Maps the Method code to its verb. Any other code, including DEPRECATED_GET_OR_POST,
        // yields an empty name, so the text starts with a space before the URL.
        switch (method) {
            case Method.GET:
                methodText = "GET";
                break;
            case Method.POST:
                methodText = "POST";
                break;
            case Method.PUT:
                methodText = "PUT";
                break;
            case Method.DELETE:
                methodText = "DELETE";
                break;
            case Method.HEAD:
                methodText = "HEAD";
                break;
            case Method.OPTIONS:
                methodText = "OPTIONS";
                break;
            case Method.TRACE:
                methodText = "TRACE";
                break;
            case Method.PATCH:
                methodText = "PATCH";
                break;
            default:
                methodText = "";
        }

        methodText += " " + url;

        // Joins headers as key -> value pairs separated by commas. For example, Accept=json and
        // X=1 give "Headers: Accept -> json, X -> 1", in HashMap iteration order.
        Iterator<Map.Entry<String, String>> headersIterator = getHeaders().entrySet().iterator();
        String headerText = "";
        while (headersIterator.hasNext()) {
            Map.Entry<String, String> pair = headersIterator.next();
            headerText += pair.getKey() + " -> " + pair.getValue();

            if (headersIterator.hasNext())
                headerText += ", ";
        }

        // The Headers and Params lines are added only when they have entries, so a bare GET to
        // /users prints just "GET /users".
        if (!headerText.isEmpty()) {
            methodText += "\nHeaders: ".concat(headerText);
        }

        Iterator<Map.Entry<String, String>> paramsIterator = getParams().entrySet().iterator();
        String paramText = "";
        while (paramsIterator.hasNext()) {
            Map.Entry<String, String> pair = paramsIterator.next();
            paramText += pair.getKey() + " -> " + pair.getValue();

            if (paramsIterator.hasNext()) {
                paramText += ", ";
            }
        }

        if (!paramText.isEmpty()) {
            methodText += "\nParams: ".concat(paramText);
        }

        return methodText;
    }

    /**
     * Returns null unless the request was built by a Builder that received the multipart setParams
     * overload.
     */
    public MultipartFormParams getMultipartFormParams() {
        return null;
    }

    public interface Method {
        /**
         * This value is negative and so never collides with the 0 to 7 verb codes; toString prints
         * no verb for it.
         */
        int DEPRECATED_GET_OR_POST = -1;

        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }

    public static class Builder {
        private String url;
        /**
         * If never set, the int default of 0 makes the request a GET.
         */
        private int method;
        private String body;
        private int cacheTime = 0;
        private Map<String, String> headers = new HashMap<>();
        private Map<String, String> params = new HashMap<>();
        private MultipartFormParams multipartFormParams;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setCacheTime(int cacheTime) {
            this.cacheTime = cacheTime;
            return this;
        }

        /**
         * Stores the caller's map by reference, so later addHeader calls write into that map. A
         * null map makes addHeader throw NullPointerException, and setParams with addParam behaves
         * the same way.
         */
        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder addParam(String key, String value) {
            this.params.put(key, value);
            return this;
        }

        /**
         * Shares its name with the map setter but stores multipart parts separately, leaving the
         * plain params map unchanged.
         */
        public Builder setParams(MultipartFormParams multipartFormParams) {
            this.multipartFormParams = multipartFormParams;
            return this;
        }

        public Builder addHeader(String headerName, String headerValue) {
            headers.put(headerName, headerValue);
            return this;
        }

        /**
         * The built request reads headers, params and multipartFormParams from the builder's
         * fields on every call. Builder changes made after build, including a replaced map,
         * therefore still show through.
         */
        public HttpRequest build() {
            return new HttpRequest(url, method, body, cacheTime) {
                @Override
                public Map<String, String> getHeaders() {
                    return headers;
                }

                @Override
                public Map<String, String> getParams() {
                    return params;
                }

                @Override
                public MultipartFormParams getMultipartFormParams() {
                    return multipartFormParams;
                }
            };
        }
    }
}
