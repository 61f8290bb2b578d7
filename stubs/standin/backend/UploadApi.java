// Part of the stand-in for the app's backend: chat uploads (/chat/upload slot, the signed S3-style POST to "/", the file download).
package standin.backend;

import com.koushikdutta.async.http.body.MultipartFormDataBody;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * GET /chat/upload gives a slot: an id, the upload URL (this server's root) and a policy naming the
 * slot, its key and size limit, signed with this server's key. The multipart POST to "/" stores the
 * file when the signature and key match; the event that names the upload gets the URL
 * /chat/files/{id}, readable by the uploader and the other participants of the chats it was sent to.
 */
class UploadApi {

    static final long MAX_SIZE = 10 * 1024 * 1024;
    static final String ACCESS_KEY = "STANDIN";
    private static final byte[] SECRET = new byte[32];

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    static void register(Routes routes) {
        routes.get("/chat/upload", call -> {
            Backend.User user = call.user();
            String fileName = call.query("file_name");
            if (fileName == null || fileName.isEmpty()) {
                throw ApiError.badRequest("invalid_file_name", "file_name required");
            }
            Backend.Upload upload = new Backend.Upload();
            upload.id = Backend.newId();
            upload.userId = user.id;
            upload.key = "chat/" + user.id + "/" + upload.id + "/" + fileName;
            upload.contentType = call.query("content_type");
            upload.maxSize = MAX_SIZE;
            synchronized (call.backend) {
                call.backend.uploads.put(upload.id, upload);
            }
            String policy = Base64.getEncoder().encodeToString(Call.obj("upload", upload.id, "key", upload.key, "max_size", MAX_SIZE,
                    "expiration", System.currentTimeMillis() + 3600_000).toString().getBytes(StandardCharsets.UTF_8));
            call.send(200, "application/json; charset=utf-8", Call.obj("id", upload.id,
                    "url", "http://" + call.request.getHeaders().get("Host") + "/", "acl", "private", "path", upload.key,
                    "aws_access_key", ACCESS_KEY, "policy", policy, "signature", sign(policy), "max_size", MAX_SIZE).toString());
            return null;
        });
        routes.http.addAction("POST", "/", (request, response) -> {
            if (!(request.getBody() instanceof MultipartFormDataBody)) {
                response.code(400);
                response.send("text/plain", "multipart/form-data expected");
                return;
            }
            MultipartFormDataBody body = (MultipartFormDataBody) request.getBody();
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            body.setMultipartCallback(part -> {
                if (part.isFile()) {
                    body.setDataCallback((emitter, data) -> {
                        byte[] bytes = data.getAllByteArray();
                        file.write(bytes, 0, bytes.length);
                    });
                }
            });
            request.setEndCallback(e -> {
                String problem = store(routes.backend, body, file.toByteArray());
                // Every rejection here gets status 403 and a plain-text code, while Amazon S3
                // answers a failed form POST with an XML error document and gives some of these
                // codes, such as EntityTooLarge and InvalidPolicyDocument, status 400.
                response.code(problem == null ? 204 : 403);
                if (problem == null) {
                    response.end();
                } else {
                    response.send("text/plain", problem);
                }
            });
        });
        routes.get("/chat/files/{id}", call -> {
            Backend.User user = call.user();
            Backend.Upload upload;
            synchronized (call.backend) {
                upload = call.backend.uploads.get(call.path("id"));
                if (upload == null || upload.data == null) {
                    throw ApiError.notFound("File");
                }
                if (!upload.userId.equals(user.id) && !sentTo(call.backend, upload.id, user.id)) {
                    throw ApiError.forbidden();
                }
            }
            call.sent = true;
            call.response.code(200);
            call.response.send(upload.contentType != null ? upload.contentType : "application/octet-stream", upload.data);
            return null;
        });
    }

    /** Checks the signed policy against the form and stores the file; a problem's text, else null. */
    private static String store(Backend backend, MultipartFormDataBody body, byte[] data) {
        String policy = body.getField("policy");
        if (policy == null || !sign(policy).equals(body.getField("signature")) || !ACCESS_KEY.equals(body.getField("AWSAccessKeyId"))) {
            return "SignatureDoesNotMatch";
        }
        JSONObject terms;
        try {
            terms = new JSONObject(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return "InvalidPolicyDocument";
        }
        if (terms.optLong("expiration") < System.currentTimeMillis() || !terms.optString("key").equals(body.getField("key"))) {
            return "AccessDenied";
        }
        if (data.length > terms.optLong("max_size")) {
            return "EntityTooLarge";
        }
        synchronized (backend) {
            Backend.Upload upload = backend.uploads.get(terms.optString("upload"));
            if (upload == null || upload.data != null) {
                return "AccessDenied";
            }
            upload.data = data;
            if (body.getField("Content-Type") != null) {
                upload.contentType = body.getField("Content-Type");
            }
        }
        return null;
    }

    private static boolean sentTo(Backend backend, String uploadId, String userId) {
        for (Backend.ChatEvent event : backend.chatEvents) {
            if (uploadId.equals(event.fields.optString("upload_id")) && backend.chats.get(event.chat).has(userId)) {
                return true;
            }
        }
        return false;
    }

    private static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
