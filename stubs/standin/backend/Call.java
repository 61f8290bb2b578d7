// Part of the stand-in for the app's backend: one request with its answer, its body fields and its Bearer token.
package standin.backend;

import com.koushikdutta.async.http.Multimap;
import com.koushikdutta.async.http.body.AsyncHttpRequestBody;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class Call {

    public final Backend backend;
    public final AsyncHttpServerRequest request;
    public final AsyncHttpServerResponse response;
    boolean sent;
    private JSONObject body;

    Call(Backend backend, AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        this.backend = backend;
        this.request = request;
        this.response = response;
    }

    public String path(String name) {
        return request.getMatcher().group(name);
    }

    /** A query parameter, after '?' or after a '&' that the app put in the path. */
    public String query(String name) {
        String value = request.getQuery().getString(name);
        int amp = request.getPath().indexOf('&');
        if (value == null && amp >= 0) {
            value = Multimap.parseQuery(request.getPath().substring(amp + 1)).getString(name);
        }
        return value;
    }

    /** The JSON body, or the form fields as strings; empty when there is neither. */
    public JSONObject body() {
        if (body == null) {
            AsyncHttpRequestBody<?> raw = request.getBody();
            Object value = raw == null ? null : raw.get();
            body = new JSONObject();
            if (value instanceof JSONObject) {
                body = (JSONObject) value;
            } else if (value instanceof Multimap) {
                for (String key : ((Multimap) value).keySet()) {
                    put(body, key, ((Multimap) value).getString(key));
                }
            }
        }
        return body;
    }

    public boolean has(String name) {
        return body().has(name);
    }

    /** A body field as text (numbers and booleans too); null when absent or null. */
    public String string(String name) {
        return body().isNull(name) ? null : String.valueOf(body().opt(name));
    }

    public boolean bool(String name) {
        return "true".equals(string(name));
    }

    public String token() {
        String header = request.getHeaders().get("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    /** Requires a token of a signed-in user. */
    public Backend.User user() throws ApiError {
        Backend.User user = backend.userForToken(token());
        if (user == null) {
            throw new ApiError(401, token() == null ? "not_authenticated" : "invalid_token", "Invalid or missing user token");
        }
        return user;
    }

    /** Requires any known token: the app's own or a user's. */
    public void client() throws ApiError {
        if (!backend.isAppToken(token()) && backend.userForToken(token()) == null) {
            throw new ApiError(401, token() == null ? "not_authenticated" : "invalid_token", "Invalid or missing token");
        }
    }

    public void send(int status, String contentType, String text) {
        sent = true;
        response.code(status);
        response.send(contentType, text);
    }

    /** Builds an object from name/value pairs; a null value leaves the name out. */
    public static JSONObject obj(Object... namesAndValues) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            put(object, (String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return object;
    }

    public static void put(JSONObject object, String name, Object value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
