/*
 * Requests a video call access token by POSTing a room name and a user identity to basePath +
 * "/v1.0/video_calls/token". The inherited getEntityResponse parses the reply into a
 * VideoCallTokenEntity. The body is built from the request's videoCall and user objects.
 */
package com.ixneria.android.model.network.okhttp;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.videocall.CreateVideoCallToken;
import com.ixneria.android.core.model.entities.videocall.VideoCallTokenEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.VideoCallTokenNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallTokenOkHttpAdapter extends OkHttpAdapter implements VideoCallTokenNetworkProvider {

    public VideoCallTokenOkHttpAdapter(KeychainProvider keychainProvider,
                                       HttpClient httpClient,
                                       ApiParser apiParser,
                                       ResourceManager resourceManager,
                                       PackageManager packageManager,
                                       DateUtils dateUtils,
                                       HttpCallStorageProvider httpCallStorageProvider) {

        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<VideoCallTokenEntity> create(CreateVideoCallToken.Request request) throws NetworkProviderException {
        // The token request depends on getBody reading both the call and the user from the
        // request.
        return getEntityResponse(
                new HttpRequest.Builder()
                        .setMethod(HttpRequest.Method.POST)
                        .setUrl(basePath + "/v1.0/video_calls/token")
                        .setBody(getBody(request))
                        .setHeaders(getHeaders())
                        .build(),
                VideoCallTokenEntity.class
        );
    }

    /**
     * The room name comes from request.videoCall and the identity from request.user's id. If
     * either object is null, the call throws a NullPointerException that the JSONException catch
     * does not handle. A JSONException makes it return null.
     */
    private String getBody(CreateVideoCallToken.Request request) {
        try {

            final JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("room_name",request.videoCall.getRoomName());
            jsonObject.accumulate("identity", request.user.getId());
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }
}
