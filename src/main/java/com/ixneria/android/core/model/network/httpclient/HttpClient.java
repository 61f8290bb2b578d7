/*
 * Base for HTTP transports with a blocking invoke, which returns the response text or throws
 * HttpClientException, and a callback-based asyncInvoke. Subclasses share the injected
 * ThreadManager.
 */
package com.ixneria.android.core.model.network.httpclient;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;

public abstract class HttpClient {
    protected final ThreadManager threadManager;

    public HttpClient(ThreadManager threadManager) {
        this.threadManager = threadManager;
    }

    abstract public void asyncInvoke(HttpRequest request, HttpCallback callback);

    abstract public String invoke(HttpRequest request) throws HttpClientException;

    /**
     * Both handlers are empty, so a callback overrides only the outcomes it cares about.
     */
    public static abstract class HttpCallback {
        public void onSuccess(String responseText) {
        }

        public void onError(int httpResponseCode, String responseText) {
        }
    }
}
