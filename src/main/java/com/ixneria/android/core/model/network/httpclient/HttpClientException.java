package com.ixneria.android.core.model.network.httpclient;

/**
 * A failed HTTP call: the message is the response body (or the I/O error text), code the HTTP
 * status or an internal code.
 */
public class HttpClientException extends Exception {

    private int code;

    public HttpClientException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
