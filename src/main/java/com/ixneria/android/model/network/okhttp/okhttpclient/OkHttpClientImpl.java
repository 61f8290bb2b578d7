/*
 * Sends the app's HttpRequest objects through OkHttp and returns each response body as a string.
 * invoke chooses a request builder by HTTP method, turns the header map and the body or params
 * into OkHttp objects, and runs the call synchronously. asyncInvoke runs that same blocking invoke
 * on the thread manager's network thread and passes the outcome to a callback. All requests share
 * one OkHttpClient. Responses that are not successful and I/O failures both end as
 * HttpClientException.
 */
package com.ixneria.android.model.network.okhttp.okhttpclient;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ixneria.android.core.common.error.constants.ServerErrorCodes;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpClientException;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.network.httpclient.MultipartFormParam;
import com.ixneria.android.core.model.network.httpclient.MultipartFormParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientImpl extends HttpClient {

    /**
     * Media type given to every non-null string body built by getBody, so such bodies always go
     * out as UTF-8 JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client serves every request, so its connection pool is shared. Connect, write and read
     * each time out after 20 seconds, and OkHttp may retry a request after a connection failure.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    public OkHttpClientImpl(ThreadManager threadManager) {
        super(threadManager);
    }

    @Override
    public String invoke(HttpRequest httpRequest) throws HttpClientException {
        try {
            Response response = null;
            // The branch order matters: a POST with non-null multipart params must be checked
            // before the plain POST branch, or it would be sent as a JSON or form body. A method
            // with no branch leaves response null.
            if (httpRequest.getMethod() == HttpRequest.Method.GET) {
                response = get(httpRequest.getUrl(), httpRequest.getHeaders());
            } else if (httpRequest.getMethod() == HttpRequest.Method.POST && httpRequest.getMultipartFormParams() != null) {
                response = postMultipartFormData(httpRequest.getUrl(), httpRequest.getHeaders(), httpRequest.getMultipartFormParams());
            } else if (httpRequest.getMethod() == HttpRequest.Method.POST) {
                response = post(httpRequest.getUrl(), httpRequest.getBody(), httpRequest.getHeaders(), httpRequest.getParams());
            } else if (httpRequest.getMethod() == HttpRequest.Method.PATCH) {
                response = patch(httpRequest.getUrl(), httpRequest.getBody(), httpRequest.getHeaders(), httpRequest.getParams());
            } else if (httpRequest.getMethod() == HttpRequest.Method.DELETE) {
                response = delete(httpRequest.getUrl(), httpRequest.getBody(), httpRequest.getHeaders(), httpRequest.getParams());
            } else if (httpRequest.getMethod() == HttpRequest.Method.PUT) {
                response = put(httpRequest.getUrl(), httpRequest.getBody(), httpRequest.getHeaders(), httpRequest.getParams());
            }
            // A null response (no branch matched) throws with a null message and code 0. A
            // response that is not successful throws with its body text and status; for example, a
            // 404 gives code 404 and the server's error body as the message.
            if (response == null || !response.isSuccessful()) {
                throw new HttpClientException(response == null ? null : response.body().string(), response == null ? 0 : response.code());
            }
            // Reading the body to a string consumes it, so the text can be read only once per
            // response.
            return response.body().string();
        } catch (IOException e) {
            // Network failures and timeouts become INTERNAL_SERVER_ERROR, so callers cannot tell
            // them from a server 500 by the code alone.
            throw new HttpClientException(e.getMessage(), ServerErrorCodes.INTERNAL_SERVER_ERROR);
        }
    }

    @Override
    public void asyncInvoke(HttpRequest httpRequest, HttpCallback httpCallback) {
        // invoke blocks, so it runs on the network thread, and both callback methods are called
        // from that thread, not from the caller's.
        threadManager.runOnNetworkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String response = invoke(httpRequest);
                    httpCallback.onSuccess(response);
                } catch (HttpClientException e) {
                    // HTTP failures and I/O failures both arrive here, each carrying the code and
                    // message set in invoke.
                    httpCallback.onError(e.getCode(), e.getMessage());
                }
            }
        });
    }

    /**
     * A GET carries only the URL and the headers; any body or params on the HttpRequest are
     * ignored.
     */
    private Response get(String url, Map<String, String> headers) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .headers(getHeaders(headers))
                .build();
        // Runs the call synchronously through Firebase Performance's OkHttp wrapper, which records
        // metrics for the request.
        return FirebasePerfOkHttpClient.execute(client.newCall(request));
    }

    /**
     * POST, PATCH, DELETE and PUT build their bodies the same way, through getBody, and differ
     * only in the builder method they call.
     */
    private Response post(String url, String body, Map<String, String> headers, Map<String, String> params) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .headers(getHeaders(headers))
                .post(getBody(body, params))
                .build();
        return FirebasePerfOkHttpClient.execute(client.newCall(request));
    }

    /**
     * Multipart requests skip getBody; the whole body comes from the multipart params.
     */
    private Response postMultipartFormData(String url, Map<String, String> headers, MultipartFormParams multipartFormParams) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .headers(getHeaders(headers))
                .post(getParams(multipartFormParams))
                .build();
        return FirebasePerfOkHttpClient.execute(client.newCall(request));
    }

    private Response patch(String url, String body, Map<String, String> headers, Map<String, String> params) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .headers(getHeaders(headers))
                .patch(getBody(body, params))
                .build();
        return FirebasePerfOkHttpClient.execute(client.newCall(request));
    }

    private Response delete(String url, String body, Map<String, String> headers, Map<String, String> params) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .headers(getHeaders(headers))
                .delete(getBody(body, params))
                .build();
        return FirebasePerfOkHttpClient.execute(client.newCall(request));
    }

    private Response put(String url, String body, Map<String, String> headers, Map<String, String> params) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .headers(getHeaders(headers))
                .put(getBody(body, params))
                .build();
        return FirebasePerfOkHttpClient.execute(client.newCall(request));
    }

    /**
     * A non-null body wins and params are ignored. With a null body, params become a URL-encoded
     * form; for example, {a=1, b=2} is sent as a=1&b=2.
     */
    private RequestBody getBody(String body, Map<String, String> params) {
        if (body == null) {
            return getParams(params);
        } else {
            return RequestBody.create(JSON, body);
        }
    }

    private RequestBody getParams(Map<String, String> params) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // params is iterated without a null check, so it must be non-null whenever the body is
        // null. An empty map yields an empty form.
        for (Map.Entry<String, String> param : params.entrySet()) {
            formBuilder.add(param.getKey(), param.getValue());
        }
        return formBuilder.build();
    }

    private RequestBody getParams(MultipartFormParams multipartFormParams) {
        // The FORM type sends multipart/form-data. A File value becomes a file part named after
        // the file, using the param's media type. A String value becomes a plain field. Values of
        // any other type are skipped without error.
        MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (MultipartFormParam param : multipartFormParams.getMultipartFormParams()) {
            if (param.getValue() instanceof File) {
                formBuilder.addFormDataPart(param.getName(),
                        ((File) param.getValue()).getName(),
                        RequestBody.create(MediaType.parse(param.getMediaType()), (File) param.getValue()));
            } else if (param.getValue() instanceof String) {
                formBuilder.addFormDataPart(param.getName(),
                        (String) param.getValue());
            }
        }
        return formBuilder.build();
    }

    private Headers getHeaders(Map<String, String> headers) {
        Headers.Builder headersBuilder = new Headers.Builder();
        // The header map must be non-null; an empty map sends no extra headers.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            headersBuilder.add(header.getKey(), header.getValue());
        }
        return headersBuilder.build();
    }
}
