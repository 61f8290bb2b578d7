// Part of the stand-in for the app's backend: the route list over AndroidAsync's AsyncHttpServer.
package standin.backend;

import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Paths are written like "/v1.0/users/{id}"; {name} matches one segment, read with Call.path(name).
 * A trailing "&..." is tolerated, since the app's list URLs may start their parameters with '&'.
 */
public class Routes {

    public interface Handler {
        /** A JSONObject or JSONArray answer is sent as {"body":...}, null as {}; or the handler sends itself. */
        Object handle(Call call) throws Exception;
    }

    public final Backend backend;
    public final AsyncHttpServer http;

    Routes(Backend backend, AsyncHttpServer http) {
        this.backend = backend;
        this.http = http;
    }

    public void get(String path, Handler handler) {
        add("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        add("POST", path, handler);
    }

    public void put(String path, Handler handler) {
        add("PUT", path, handler);
    }

    public void patch(String path, Handler handler) {
        add("PATCH", path, handler);
    }

    public void delete(String path, Handler handler) {
        add("DELETE", path, handler);
    }

    public void websocket(String path, AsyncHttpServer.WebSocketRequestCallback callback) {
        http.websocket(path, callback);
    }

    private void add(String method, String path, Handler handler) {
        String regex = path.replace(".", "\\.").replaceAll("\\{(\\w+)\\}", "(?<$1>[^/&]+)") + "(?:&.*)?";
        http.addAction(method, regex, (AsyncHttpServerRequest request, AsyncHttpServerResponse response) -> {
            Call call = new Call(backend, request, response);
            try {
                Object answer = handler.handle(call);
                if (!call.sent) {
                    String body = answer instanceof JSONObject || answer instanceof JSONArray
                            ? "{\"body\":" + answer + "}" : "{}";
                    call.send(200, "application/json; charset=utf-8", body);
                }
            } catch (ApiError e) {
                call.send(e.status, "application/json; charset=utf-8",
                        Call.obj("error_code", e.code, "detail", e.getMessage()).toString());
            } catch (Exception e) {
                e.printStackTrace();
                call.send(500, "application/json; charset=utf-8",
                        Call.obj("error_code", "internal_error", "detail", String.valueOf(e)).toString());
            }
        });
    }
}
